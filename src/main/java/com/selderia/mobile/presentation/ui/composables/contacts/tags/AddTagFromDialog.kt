package com.selderia.mobile.presentation.ui.composables.contacts.tags

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.foundation.text.KeyboardActionScope
import contact.dto.ContactTag

/**
 * Adapter that lets a callback receiving a KeyboardActionScope scope add a tag. The scope is ignored, so it
 * behaves exactly like AddTagOnClick.
 */
class AddTagFromDialog(
    private val listOfTags: SnapshotStateList<ContactTag>,
    private val tagTextError: MutableState<String>,
    private val localContext: Context,
    private val tagText: MutableState<String>,
    private val tagColor: MutableState<String>,
    private val tagDescription: MutableState<String>,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        addTag(listOfTags, tagTextError, localContext, tagText, tagColor, tagDescription)
    }
}
