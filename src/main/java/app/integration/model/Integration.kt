/*
 * Describes each integration card by name, description, icon resource and navigation routes. It
 * also supplies a fixed default list of five entries, whose routes are built from the navigation
 * route definitions.
 */
package app.integration.model

import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

/**
 * isLinked and settingsRoute both default to null, so callers must handle either being absent.
 */
data class Integration(
    val name: String,
    val description: String,
    val linkRoute: String,
    val iconId: Int,
    val isLinked: Boolean? = null,
    val settingsRoute: String? = null
) {
    companion object {
        /**
         * Built once, when the companion is first accessed, so each route string is computed a
         * single time. No entry sets isLinked, and only two entries give a settingsRoute; each of
         * those comes from a different route definition than the entry's linkRoute.
         */
        val DEFAULT_LIST = listOf(
            Integration(
                name = "Shopify",
                description = "Respond with Messenger from Pinecall",
                linkRoute = NavigationRoutes.ShopifyRoute.route(),
                iconId = R.drawable.shopify
            ),
            Integration(
                name = "Calendly",
                description = "Send Calendly links using Pinecall",
                linkRoute = NavigationRoutes.CalendlyRoute.route(),
                iconId = R.drawable.calendly
            ),
            Integration(
                name = "Hubspot",
                description = "HubSpot Integration",
                linkRoute = NavigationRoutes.HubspotLinkRoute.route(),
                iconId = R.drawable.hubspot,
                settingsRoute = NavigationRoutes.HubspotRoute.route()

            ),
            Integration(
                name = "Zoom",
                description = "Send a Zoom invite from Pinecall",
                linkRoute = NavigationRoutes.ZoomRoute.route(),
                iconId = R.drawable.zoom
            ),
            Integration(
                name = "Slack",
                description = "Get your channels to Pinecall",
                linkRoute = NavigationRoutes.SlackLinkRoute.route(),
                iconId = R.drawable.slack,
                settingsRoute = NavigationRoutes.SlackRoute.route()
            )
        )
    }
}
