/*
 * Copies every emitted preferences value into the profile state while collecting.
 */
package com.selderia.mobile.presentation.viewmodels

suspend fun ProfileViewModel.getUserTranscriptionPrefs() {
    getUserTranslationPrefsUseCase.invoke().collect {
        userTranslationPrefs.value = it
    }

}
