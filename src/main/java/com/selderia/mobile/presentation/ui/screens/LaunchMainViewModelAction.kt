/*
 * Gives a no-argument callback that dismisses the upgrade plan dialog in a coroutine on the view
 * model's viewModelScope, which is cancelled when the view model is cleared.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.lifecycle.viewModelScope
import com.selderia.mobile.presentation.viewmodels.MainViewModel
import com.selderia.mobile.presentation.viewmodels.dismissUpgradePlanDialog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class LaunchMainViewModelAction(private val mainViewModel: MainViewModel) : () -> Unit {
    override fun invoke() {
        // The empty handler drops any exception from the dismiss call here.
        mainViewModel.viewModelScope.launch(CoroutineExceptionHandler {
                _, _ ->
        }) {
            mainViewModel.dismissUpgradePlanDialog()
        }
    }
}
