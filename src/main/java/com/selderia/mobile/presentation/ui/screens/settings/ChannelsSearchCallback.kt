/*
 * Wraps ChannelsViewModel in a one-argument callback that forwards each new search string to
 * updateChannelName.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import com.selderia.mobile.presentation.viewmodels.settings.ChannelsViewModel

class ChannelsSearchCallback(
    private val channelsViewModel: ChannelsViewModel,
) : (String) -> Unit {
    override operator fun invoke(it: String) {
        channelsViewModel.updateChannelName(it)
    }
}
