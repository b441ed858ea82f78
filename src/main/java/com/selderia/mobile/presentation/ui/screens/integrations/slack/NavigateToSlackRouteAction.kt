/*
 * Navigation options that clear the back stack through the auth graph route, removing that route
 * too, and avoid stacking a duplicate destination.
 */
package com.selderia.mobile.presentation.ui.screens.integrations.slack

import androidx.navigation.NavOptionsBuilder
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

object NavigateToSlackRouteAction : (NavOptionsBuilder) -> Unit {
  override fun invoke(builder: NavOptionsBuilder) {
    builder.popUpTo(NavigationRoutes.AuthGraphRoute.route(), PopUpToInclusiveOptions)
    builder.launchSingleTop = true
  }
}
