/*
 * Binds one contact to a click callback, so the no-argument invoke passes that contact on.
 */
package com.selderia.mobile.presentation.ui.screens

import contact.dto.Contact

internal class ContactClickAction(
    private val onContactClicked: (Contact) -> Unit,
    private val item: Contact
) : Function0<Unit> {

    override fun invoke() {
        onContactClicked(item)
    }
}
