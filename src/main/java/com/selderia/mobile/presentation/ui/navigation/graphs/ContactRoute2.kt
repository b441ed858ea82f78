/*
 * Shows one contact's details for the "contactId" string argument of the current back stack entry.
 * If the main route's entry is on the back stack, it also passes in the HomeViewModel scoped to
 * that entry, so the contact screen shares the instance used by the screens under the main route.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.ui.screens.ViewContactScreen as viewContactScreen
import com.selderia.mobile.presentation.viewmodels.home.HomeViewModel

class ContactRoute2(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        val arguments = navBackStackEntry.arguments
        // A missing bundle or a missing key both fall back to "-1", so the screen always gets a
        // non-null id.
        val contactId = arguments?.getString("contactId") ?: "-1"


        // null when the main route is not on the back stack
        val parentEntry = remember {
            // getBackStackEntry throws when the route is absent, and remember makes this lookup
            // run only on first composition.
            try {
                navController.getBackStackEntry(NavigationRoutes.MainRoute.route())
            } catch (e: Exception) {
                null
            }
        }

        // Scoping to the parent entry returns the main route's existing instance; with no entry,
        // the screen gets null.
        val homeVModel: HomeViewModel? = parentEntry?.let { hiltViewModel(it) }

        viewContactScreen(
            contactId = contactId,
            navHostController = navController,
            homeViewModel = homeVModel
        )
    }
}
