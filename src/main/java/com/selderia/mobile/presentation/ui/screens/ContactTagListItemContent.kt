/*
 * Renders one contact tag of a lazy list as a clickable chip: the list calls invoke with an item
 * index, and the chip shows that tag's text and colour.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selderia.mobile.presentation.ui.composables.contacts.tags.TagChip
import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel
import contact.dto.ContactTag

class ContactTagListItemContent(
    private val newMessageViewModel: NewMessageViewModel,
    private val items: List<ContactTag>
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        // The index must lie within items; an out-of-range index throws rather than rendering
        // nothing.
        val tag = items[index]
        TagChip(
            modifier =
            Modifier.clickable(
                enabled = true,
                onClick = SelectSearchItemAction(newMessageViewModel, tag)
            ),
            tag = tag.tag,
            tagColor = tag.color
        )
    }
}
