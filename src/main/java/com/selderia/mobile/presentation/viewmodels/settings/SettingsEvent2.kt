/*
 * Closed event type whose MessageEvent case carries one text message.
 */
package com.selderia.mobile.presentation.viewmodels.settings

sealed class SettingsEvent2 {
    class MessageEvent(val message: String) : SettingsEvent2()
}
