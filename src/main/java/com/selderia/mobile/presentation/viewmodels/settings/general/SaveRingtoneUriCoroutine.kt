package com.selderia.mobile.presentation.viewmodels.settings.general

/**
 * The URI is saved as a string; the flow collected in init reports the new value back.
 */
private suspend fun RingtoneSettingsViewModel.saveRingtoneUriCoroutine(uriString: String) {
    deviceSettingsRepository.saveRingtoneUri(uriString)
}
