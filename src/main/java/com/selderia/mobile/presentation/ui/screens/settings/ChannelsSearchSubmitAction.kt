/*
 * Builds a submit callback that sets the channel name back to the view model's current
 * initialChannelName value.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import com.selderia.mobile.presentation.viewmodels.settings.ChannelsViewModel

class ChannelsSearchSubmitAction(
    private val channelsViewModel: ChannelsViewModel,
) : () -> Unit {
    override operator fun invoke() {
        channelsViewModel.updateChannelName(channelsViewModel.initialChannelName.value)
    }
}
