/*
 * Accepts a phone number and a confirmation flag, then ignores both.
 */
package com.selderia.mobile.presentation.ui.screens.conversation

object PhoneNumberConfirmHandler : (String, Boolean) -> Unit {
    override fun invoke(phoneNumber: String, confirmed: Boolean) {}
}
