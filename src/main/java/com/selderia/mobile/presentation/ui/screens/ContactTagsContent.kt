/*
 * Renders one TagChip for each tag in the view model's selectedTagsList, in list order, passing a
 * NewMessageTagAction built from the view model and that tag as its remove callback; an empty list
 * draws nothing.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.runtime.Composable
import com.selderia.mobile.presentation.ui.composables.contacts.tags.TagChip
import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel

internal class ContactTagsContent(
    private val newMessageViewModel: NewMessageViewModel
) {
    @Composable
    operator fun invoke() {
        newMessageViewModel.selectedTagsList.forEach {
            TagChip(
                tag = it,
                remove = NewMessageTagAction(newMessageViewModel, it)
            )
        }
    }
}
