/*
 * Reports the chosen number first and then dismisses, so the selection is delivered before the
 * dismiss callback runs.
 */
package com.selderia.mobile.presentation.ui.screens

class PhoneNumberClickAction(
    private val onPhoneNumberSelected: (String) -> Unit,
    private val phoneNumber: String,
    private val onDismiss: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onPhoneNumberSelected(phoneNumber)
        onDismiss()
    }
}
