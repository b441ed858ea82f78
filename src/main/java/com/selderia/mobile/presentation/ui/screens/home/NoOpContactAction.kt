/*
 * A shared contact callback that accepts any contact and does nothing.
 */
package com.selderia.mobile.presentation.ui.screens.home

import contact.dto.Contact

internal object NoOpContactAction : (Contact) -> Unit {
    override fun invoke(contact: Contact) = Unit
}
