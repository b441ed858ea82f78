package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

class OpenContactOrChannelAction(
    private val type: String?,
    private val id: String?,
    private val navHostController: NavHostController,
    private val channelPreferredName: String?,
    private val channelValue: String?,
    private val unclassifiedChannelId: String?,
) : Function0<Unit> {
    /**
     * A contact needs a non-null id; any other type opens the channel screen.
     */
    override fun invoke() {
        if (type == "contacts" && id != null) {
            // Marks the destination as entered from a conversation.
            navHostController.g()?.w?.putBoolean("from conversation", true)
            S2.k_2.p(navHostController, NavigationRoutes.ContactDetailRoute.createRoute(id.toString()), null, 6)
        } else if (type != "contacts") {
            // String templates turn null values into the text "null" in the route.
            S2.k_2.p(navHostController, NavigationRoutes.ChannelDetailRoute.createRoute("$type", "$channelPreferredName", "$channelValue", "$unclassifiedChannelId"), null, 6)
        }
    }
}
