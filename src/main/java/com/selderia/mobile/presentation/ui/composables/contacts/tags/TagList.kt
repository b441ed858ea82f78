package com.selderia.mobile.presentation.ui.composables.contacts.tags

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import contact.dto.ContactTag

/**
 * Shows every selected tag as a closable chip. Closing one removes it from the shared list, which
 * triggers recomposition.
 */
class TagList(
    private val listOfTags: SnapshotStateList<ContactTag>,
) : (Composer, Int) -> Unit {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // remove(tagDto) drops the first element equal to tagDto, so with equal duplicates only
        // one chip disappears per click.
        listOfTags.forEachIndexed { _, tagDto ->
            val tag = tagDto.tag
            val tagColor = tagDto.color
            TagChip(
                text = tag,
                onCloseCallback = {
                    listOfTags.remove(tagDto)
                },
                color = tagColor,
            )
        }
    }
}
