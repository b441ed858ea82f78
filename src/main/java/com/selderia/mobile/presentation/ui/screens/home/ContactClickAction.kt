/*
 * Tap handler that ignores the tap offset and passes its bound contact to onContactClicked.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.compose.ui.geometry.Offset
import contact.dto.Contact

class ContactClickAction(
    private val onContactClicked: (Contact) -> Unit,
    private val item: Contact,
) : (Offset) -> Unit {
    override fun invoke(p1: Offset) {
        onContactClicked(item)
    }
}
