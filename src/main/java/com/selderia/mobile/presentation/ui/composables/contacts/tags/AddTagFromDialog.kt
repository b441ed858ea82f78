package com.selderia.mobile.presentation.ui.composables.contacts.tags

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import I.c0_2
import contact.dto.ContactTag

/**
 * Adapter that lets a callback receiving a c0_2 scope add a tag. The scope is ignored, so it
 * behaves exactly like AddTagOnClick.
 */
class AddTagFromDialog(
    private val listOfTags: SnapshotStateList<ContactTag>,
    private val tagTextError: MutableState<String>,
    private val localContext: Context,
    private val tagText: MutableState<String>,
    private val tagColor: MutableState<String>,
    private val tagDescription: MutableState<String>,
) : (c0_2) -> Unit {
    override fun invoke(scope: c0_2) {
        addTag(listOfTags, tagTextError, localContext, tagText, tagColor, tagDescription)
    }
}
