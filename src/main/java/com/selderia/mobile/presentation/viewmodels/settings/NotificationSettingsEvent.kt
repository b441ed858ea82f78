/*
 * Saved carries nothing; Error carries the text to show.
 */
package com.selderia.mobile.presentation.viewmodels.settings

/** One-off events of the notification settings screen. */
sealed class NotificationSettingsEvent {
    object Saved : NotificationSettingsEvent()

    data class Error(val message: String) : NotificationSettingsEvent()
}
