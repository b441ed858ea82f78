/*
 * Pairs each custom message kind with the string it carries as its value.
 */
package com.selderia.mobile.presentation.viewmodels.settings

enum class CustomMessageType(val value: String) {
    GREETING("incoming_custom_message"),
    VOICE_MAIL("custom_voice_mail")
}
