/*
 * Save handler for the channel editor. It asks the view model to update the channel, then shows a
 * confirmation snackbar in the given coroutine scope.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.material.ScaffoldState

import com.selderia.mobile.presentation.viewmodels.settings.ChannelsViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SaveChannelNameAction(
    private val channelsViewModel: ChannelsViewModel,
    private val coroutineScope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
) : () -> Unit {
    override fun invoke() {
        channelsViewModel.updateUserChannel()
        // invoke is not suspending, so the snackbar runs in a launched coroutine. It starts right
        // after updateUserChannel returns, without checking any outcome of that call.
        coroutineScope.launch {
            ChannelNameUpdatedEffect(scaffoldState)
        }
    }
}
