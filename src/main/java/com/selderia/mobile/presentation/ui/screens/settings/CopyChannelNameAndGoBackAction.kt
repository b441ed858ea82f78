/*
 * Back action for the channel editor. It discards edits by copying initialRecord's value into
 * record and then popping the back stack.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.navigation.NavHostController

import com.selderia.mobile.presentation.viewmodels.settings.ChannelsViewModel

class CopyChannelNameAndGoBackAction(
    private val channelsViewModel: ChannelsViewModel,
    private val navHostController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        // Restore the stored value before leaving the screen.
        channelsViewModel.record.value = channelsViewModel.initialRecord.value
        // The reset runs before the pop, so record already holds the initial value when the
        // previous destination appears.
        navHostController.popBackStack()
    }
}
