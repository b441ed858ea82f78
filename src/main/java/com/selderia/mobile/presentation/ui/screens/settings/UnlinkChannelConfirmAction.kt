/*
 * Confirms unlinking a channel: it clears the unlink flag, then in the supplied coroutine scope
 * calls disconnect on the view model and pops the back stack.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.runtime.MutableState
import com.selderia.mobile.presentation.viewmodels.settings.EditFacebookChannelViewModel
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UnlinkChannelConfirmAction(
    private val showUnlinkChannel: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val editFacebookViewModel: EditFacebookChannelViewModel,
    private val navHostController: NavHostController,
) : Function0<Unit> {
    override fun invoke() {
        // Set before launching, so the flag is cleared even if the coroutine later fails or is
        // cancelled.
        showUnlinkChannel.value = false
        coroutineScope.launch {
            editFacebookViewModel.disconnect()
            // Runs only after disconnect returns; if disconnect throws, this line is skipped and
            // the screen stays.
            navHostController.popBackStack()
        }
    }
}
