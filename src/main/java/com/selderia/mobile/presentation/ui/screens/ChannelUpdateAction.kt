/*
 * Builds a no-argument callback from a channels view model, a coroutine scope and a scaffold, and
 * needs the scope because showing a snackbar suspends.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.material.ScaffoldState
import com.selderia.mobile.presentation.viewmodels.settings.ChannelsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Submits the channel update and shows a confirmation snackbar.
class ChannelUpdateAction(
    private val channelsViewModel: ChannelsViewModel,
    private val coroutineScope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
) : () -> Unit {
    override fun invoke() {
        channelsViewModel.submitChannelUpdate()
        // The snackbar is launched as soon as submitChannelUpdate returns, and nothing here checks
        // whether the update succeeded.
        coroutineScope.launch { ChannelUpdatedSnackbarEffect(scaffoldState).invoke() }
    }
}
