/*
 * Disconnects the channel whose type name is held in the selected-name state, by running
 * DisconnectChannelCoroutine2 in the view model's scope.
 */
package com.selderia.mobile.presentation.ui.composables.items

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.selderia.mobile.presentation.viewmodels.settings.ChannelsViewModel
import com.selderia.mobile.presentation.viewmodels.settings.DisconnectChannelCoroutine2
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.launch

internal class SubmitSelectedChannelAction(
    private val channelsViewModel: ChannelsViewModel,
    private val selectedChannelName: MutableState<String>,
) : Function0<Unit> {
    override fun invoke() {
        // The value is read once here, so later changes to the state don't reach the launched
        // block.
        val channelType = selectedChannelName.value

        // viewModelScope ties the job to the view model, so the job is cancelled when the view
        // model is cleared.
        channelsViewModel.viewModelScope.launch(
            block = DisconnectChannelCoroutine2(
                viewModel = channelsViewModel,
                channelType = channelType,
                null
            )
        )
    }
}
