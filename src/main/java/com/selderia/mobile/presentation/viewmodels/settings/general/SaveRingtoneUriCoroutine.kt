/*
 * Saves the given ringtone URI string through the device settings repository.
 */
package com.selderia.mobile.presentation.viewmodels.settings.general

internal suspend fun RingtoneSettingsViewModel.saveRingtoneUriCoroutine(uriString: String) {
    deviceSettingsRepository.saveRingtoneUri(uriString)
}
