/*
 * Shows each tag in listOfTags as a chip whose remove action deletes that tag from the observed
 * list, so the chip disappears on the next recomposition.
 */
package com.selderia.mobile.presentation.ui.composables.contacts.tags

import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import contact.dto.ContactTag

class TagList(
    private val listOfTags: SnapshotStateList<ContactTag>,
) {
    @Composable
    operator fun invoke() {
        listOfTags.forEachIndexed { _, tagDto ->
            val tag = tagDto.tag
            val tagColor = tagDto.color
            // remove deletes the first element equal to tagDto.
            TagChip(
                tag = tag,
                remove = {
                    listOfTags.remove(tagDto)
                },
                tagColor = tagColor,
            )
        }
    }
}
