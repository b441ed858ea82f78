/*
 * Save handler that first asks ChannelsViewModel to update the user's channel, then shows a
 * "Channel Updated" snackbar on the screen's scaffold.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import com.selderia.mobile.presentation.viewmodels.settings.ChannelsViewModel
import androidx.compose.material.ScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SaveChannelAndNotifyAction(channelsViewModel: ChannelsViewModel, coroutineScope: CoroutineScope, scaffoldState: ScaffoldState) : Function0<Unit> {
    private val channelsViewModel: ChannelsViewModel
    private val coroutineScope: CoroutineScope
    private val scaffoldState: ScaffoldState

    init {
        this.channelsViewModel = channelsViewModel
        this.coroutineScope = coroutineScope
        this.scaffoldState = scaffoldState
    }

    override fun invoke() {
        this.channelsViewModel.updateUserChannel()
        // showSnackbar suspends until the message is dismissed or times out, so it runs in a
        // coroutine on the given scope and the click returns at once.
        this.coroutineScope.launch {
            scaffoldState.snackbarHostState.showSnackbar("Channel Updated")
        }
    }
}
