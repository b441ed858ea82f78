package com.selderia.mobile.presentation.ui.screens.settings

import com.selderia.mobile.presentation.viewmodels.settings.ChannelsViewModel

/**
 * Click handler for the channels switch; every call delegates to the view model's toggle, whatever
 * value the switch reports.
 */
internal class ChannelsToggleListener(private val channelsViewModel: ChannelsViewModel) : (Boolean) -> Unit {
	// The toggled value itself is ignored; the view model flips its own state.
	override fun invoke(checked: Boolean) {
		channelsViewModel.toggleRecord()
	}
}
