package com.selderia.mobile.presentation.viewmodels

import kotlinx.coroutines.delay

suspend fun ProfileViewModel.sendViewProfileEvent(event: ViewEffect) {
    // Short pause before a snackbar is shown
    if (event is ViewEffect.ShowSnackBar) {
        // Half a second, applied only to snackbar effects; other effects are emitted at once.
        delay(500)
    }
    _eventFlow.emit(event)

}
