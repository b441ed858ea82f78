package com.selderia.mobile.presentation.ui.screens.integrations.hubspot

import androidx.navigation.NavOptionsBuilder
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

/**
 * Navigation options used when navigating from the HubSpot screen to the main graph.
 *
 * Pops up to the auth graph route.
 */
val HubspotNavGraphBuilder: NavOptionsBuilder.() -> Unit = {
    popUpTo(NavigationRoutes.AuthGraphRoute.route()) {
        // Inclusive pop removes the auth graph entry itself too, so back from the main graph
        // cannot return to the HubSpot or auth screens.
        inclusive = true
    }
    launchSingleTop = true
}
