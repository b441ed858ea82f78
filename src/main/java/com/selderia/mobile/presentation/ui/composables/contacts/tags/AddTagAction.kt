/*
 * Wraps the add callback, the tag list and dismissal as a no-argument action that hands over the
 * tags first, then closes.
 */
package com.selderia.mobile.presentation.ui.composables.contacts.tags

import androidx.compose.runtime.snapshots.SnapshotStateList
import contact.dto.ContactTag

class AddTagAction(
    private val onAddClicked: (List<ContactTag>) -> Unit,
    private val listOfTags: SnapshotStateList<ContactTag>,
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onAddClicked(listOfTags)
        onDismiss.invoke()
    }

}
