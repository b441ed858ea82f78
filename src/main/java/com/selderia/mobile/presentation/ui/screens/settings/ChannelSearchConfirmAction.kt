/*
 * Click action that passes the view model's current initialChannelName value to updateChannelName
 * and then leaves the screen by popping the back stack.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import com.selderia.mobile.presentation.viewmodels.settings.ChannelsViewModel
import androidx.navigation.NavHostController

internal class ChannelSearchConfirmAction(
    private val channelsViewModel: ChannelsViewModel,
    private val navHostController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        // This runs before the pop, so the update reaches the view model while this destination is
        // still on the stack.
        this.channelsViewModel.updateChannelName(
            channelsViewModel.initialChannelName.value
        )
        this.navHostController.popBackStack()
    }
}
