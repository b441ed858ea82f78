/*
 * Handles edits to the forwarding number field by passing the new text to the view model and
 * clearing the submission error flag, so an earlier error stops showing.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.settings.ChannelsViewModel
import kotlin.jvm.internal.Lambda

class ChannelSearchHandler(private val channelsViewModel: ChannelsViewModel) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(it: String) {
        // Update the forwarding number
        channelsViewModel.updateForwardNumber(it)

        // Reset submission error state
        channelsViewModel.submissionError.value = false
    }
}
