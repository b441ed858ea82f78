/*
 * Another contact callback that ignores the contact it receives and returns Unit.
 */
package com.selderia.mobile.presentation.ui.screens.home

import contact.dto.Contact

internal object NoOpItemAction : (Contact) -> Unit {
    override fun invoke(contact: Contact) = Unit
}
