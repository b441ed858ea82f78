package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.settings.ChannelsViewModel
import kotlin.jvm.internal.Lambda

/**
 * The Boolean argument is ignored; the new state is the inverse of the view model's current flag,
 * not the value passed in.
 */
class ChannelsToggleHandler(private val channelsViewModel: ChannelsViewModel) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        // Toggle the call forwarding state through the ViewModel
        channelsViewModel.setCallForwardingActive(!channelsViewModel.callForwardingActive.value)

        // Clear the forwarding number if call forwarding is not active
        if (!channelsViewModel.callForwardingActive.value) {
            // The flag is read after the toggle, so the number is cleared only when forwarding has
            // just turned off.
            channelsViewModel.updateForwardNumber("")
        }

        // Reset any submission error flag
        channelsViewModel.submissionError.value = false
    }
}
