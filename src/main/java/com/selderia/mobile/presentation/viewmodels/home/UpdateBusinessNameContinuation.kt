/*
 * Saves the edited business name through the user repository, holding the updating flag while the
 * call runs, then reports the outcome with a snack bar message.
 */
package com.selderia.mobile.presentation.viewmodels.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private suspend fun HomeViewModel.updateBusinessName() {
        isUpdatingBusinessName.value = true
        val result = iUserRepository.updateBusinessName(businessName.value)
        result.handle(
            {
                isUpdatingBusinessName.value = false
                // Both branches lower the flag; each snack bar is emitted from its own coroutine
                // on viewModelScope, so handle does not wait for it.
                viewModelScope.launch { eventChannel.emit(HomeUiEvent.ShowSnackBar("Business name updated"))}
            },
            {
                isUpdatingBusinessName.value = false
                viewModelScope.launch { eventChannel.emit(HomeUiEvent.ShowSnackBar("Couldn't update business name, please try again"))}
            })
    }

/** The business-name dialog's Save: sends the typed name (updateBusinessName above) on the view model's scope. */
fun HomeViewModel.saveBusinessName() {
    viewModelScope.launch { updateBusinessName() }
}
