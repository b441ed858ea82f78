/*
 * One-off settings outcomes: an error message, a save, or an updated user.
 */
package com.selderia.mobile.presentation.viewmodels.settings

sealed class SettingsEvent {
  data class Error(val message: String) : SettingsEvent()
  object Saved : SettingsEvent()

  object UserUpdated : SettingsEvent()
}
