/*
 * Fills the contacts search with one tag's text when called.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.selderia.mobile.presentation.viewmodels.contacts.ContactsViewModel
import contact.dto.ContactTag

class ContactSearchTextAction(
    private val contactsViewModel: ContactsViewModel,
    private val contactTag: ContactTag,
) :
    () -> Unit {
    /**
     * The cursor sits collapsed after the text's end, so for tag "vip" the selection range is 3 to
     * 3.
     */
    override fun invoke() = contactsViewModel.onSearch(
        TextFieldValue(
            contactTag.tag,
            TextRange(contactTag.tag.length, contactTag.tag.length)
        )
    )
}
