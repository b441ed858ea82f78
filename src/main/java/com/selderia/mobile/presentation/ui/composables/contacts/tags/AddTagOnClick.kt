/*
 * Binds the tag-editing state to a no-argument click handler, so each click runs addTag on the
 * same list, error, text, color and description holders.
 */
package com.selderia.mobile.presentation.ui.composables.contacts.tags

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import contact.dto.ContactTag

class AddTagOnClick(
    private val listOfTags: SnapshotStateList<ContactTag>,
    private val tagTextError: MutableState<String>,
    private val localContext: Context,
    private val tagText: MutableState<String>,
    private val tagColor: MutableState<String>,
    private val tagDescription: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // The stored references are passed as they are, so writes made by addTag land in the
        // caller's state.
        addTag(listOfTags, tagTextError, localContext, tagText, tagColor, tagDescription)
    }
}
