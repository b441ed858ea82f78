/*
 * Keeps the typed tag text in state and refilters the suggestions on every keystroke.
 */
package com.selderia.mobile.presentation.ui.composables.contacts.tags

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import contact.dto.ContactTag

class TagTextChange(
    private val tagText: MutableState<String>,
    private val filterTagsList: (String, List<ContactTag>) -> Unit,
    private val listOfTags: SnapshotStateList<ContactTag>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        tagText.value = it
        // Passes the new value directly, which equals tagText.value after the previous line.
        filterTagsList.invoke(it, listOfTags)
    }
}
