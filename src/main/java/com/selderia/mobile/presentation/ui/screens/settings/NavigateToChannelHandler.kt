/*
 * Navigation callback that takes a channel id and opens the Facebook channel edit route with that
 * id appended as a path segment, so id 42 gives route/42.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

class NavigateToChannelHandler(private val navHostController: NavHostController) : Function1<String, Unit> {
    override fun invoke(channelId: String) {
        navHostController.navigate(route = NavigationRoutes.EditFacebookChannelRoute.route + "/$channelId")
    }

}
