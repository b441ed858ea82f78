/*
 * Navigates to the unclassified channel route. Both arguments pass through toString, so a null
 * channel type or a null channel becomes the literal text null instead of failing.
 */
package com.selderia.mobile.presentation.ui.screens.conversation

import app.model.ChannelType
import androidx.navigation.NavHostController as NavigateKt
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

internal class NavigateToUnclassifiedChannelAction(
    private val navHostController: NavigateKt,
    private val channelType: ChannelType?,
    private val unclassifiedChannel: String?,
) : () -> Unit {
    override fun invoke() {
        navHostController.navigate(
            NavigationRoutes.UnclassifiedChannel.route(channelType?.value.toString(), unclassifiedChannel.toString()),
        )
    }
}
