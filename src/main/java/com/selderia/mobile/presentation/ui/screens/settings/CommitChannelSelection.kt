/*
 * Callback that copies the view model's current initialRecord value into record, so readers of
 * record then get that initial value.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import com.selderia.mobile.presentation.viewmodels.settings.ChannelsViewModel

internal class CommitChannelSelection(channelsViewModel: ChannelsViewModel) : Function0<Unit> {
    private val channelsViewModel: ChannelsViewModel

    init {
        this.channelsViewModel = channelsViewModel
    }

    override fun invoke() {
        this.channelsViewModel.record.value = this.channelsViewModel.initialRecord.value
    }
}
