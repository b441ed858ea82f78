/*
 * Renders one lazy list entry as a tag chip showing the tag's text and color; tapping the chip
 * runs a contacts search for that tag.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selderia.mobile.presentation.ui.composables.contacts.tags.TagChip
import com.selderia.mobile.presentation.viewmodels.contacts.ContactsViewModel
import contact.dto.ContactTag

class ContactItemContent(
    private val items: List<Any?>,
    private val contactsViewModel: ContactsViewModel,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The cast is unchecked: the item at this index must be a ContactTag, or this throws
        // ClassCastException.
        val contactTag = items[index] as ContactTag
        TagChip(
            modifier = Modifier.clickable { ContactSearchTextAction(contactsViewModel, contactTag).invoke() },
            text = contactTag.tag,
            color = contactTag.color,
        )
    }
}
