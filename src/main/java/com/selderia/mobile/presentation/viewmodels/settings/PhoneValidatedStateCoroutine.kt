/*
 * Copies each value of the validated-number flow into numberValidatedState, logging it first.
 */
package com.selderia.mobile.presentation.viewmodels.settings

import android.util.Log
import kotlinx.coroutines.flow.collectLatest

private suspend fun ManageUsersViewModel.phoneValidatedStateCoroutine() {
    // collectLatest cancels the block for a value as soon as a newer value arrives.
    getAccountNumberValidatedUseCase().collectLatest {
        Log.d("ManageUsersViewModel", "getBoughtPhoneNumberState: $it")
        numberValidatedState.value = it
    }
}
