/*
 * One-shot navigation and snackbar events that the home view model sends for the UI to act on.
 */
package com.selderia.mobile.presentation.viewmodels.home

sealed class HomeUiEvent {
    object OpenDialer : HomeUiEvent()
    object OpenMessages : HomeUiEvent()
    object OpenTeam : HomeUiEvent()
    object OpenSettings : HomeUiEvent()
    data class ShowSnackBar(val message: String) : HomeUiEvent()
}
