/*
 * Wraps one NavController so the main graph's callbacks navigate by intent rather than by building
 * route strings themselves. Each method turns its inputs into a route and calls navigate at once.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import android.net.Uri
import androidx.navigation.NavController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

/**
 * The navigation calls the main graph's callbacks make, around one controller.
 */
class NavigationMiddleware(private val navController: NavController) {
    fun navigateUp(): Boolean = navController.navigateUp()

    /** Opens a contact's details. */
    fun navigateToChannelDetails(contactId: String) {
        navController.navigate(NavigationRoutes.ContactDetailRoute.withPath(contactId))
    }

    /** Opens the route of a search result type, with the id as its path segment. */
    fun navigateToResourceDestination(resourceType: Any?, id: String) {
        // Parts are joined with "/" after empty ones are dropped. For example, type "contacts"
        // with id "42" gives "contacts/42", and the same type with id "" gives "contacts". A null
        // type becomes the text "null", because Any?.toString() turns null into that text.
        navController.navigate(listOf(resourceType.toString(), id).filter { it.isNotEmpty() }.joinToString("/"))
    }

    /** Opens a team-chat room thread. */
    fun navigateToMessageScreen(roomId: String) {
        // The room flag is added as a query parameter after the path the builder returns, which
        // marks the thread as a room.
        navController.navigate(NavigationRoutes.ThreadRouteBuilder.withPath("thread", roomId) + "?is_room_arg=true")
    }

    /** Opens the share/schedule screen with the extracted text. */
    fun navigateToSchedulerScreen(json: String) {
        // Uri.encode escapes the JSON's slashes, braces, ampersands and question marks, so the
        // whole text stays one route argument instead of being split by route matching.
        navController.navigate(NavigationRoutes.ContactPreviewRoute.withArgs(Uri.encode(json)))
    }
}
