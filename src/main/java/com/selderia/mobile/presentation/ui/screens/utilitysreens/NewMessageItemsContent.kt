/*
 * Renders one selected chip for each entry in the model's recipients, where an entry may be a
 * plain String or a Contact; entries of any other type fall through the when and draw nothing.
 * Each chip gets click and long-click handlers built from the model and that entry.
 */
package com.selderia.mobile.presentation.ui.screens.utilitysreens

import androidx.compose.runtime.Composable
import com.selderia.mobile.presentation.ui.screens.utilitysreens.SelectableChip
import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel
import contact.dto.Contact

@Composable
fun NewMessageItemsContent(model: NewMessageViewModel) {
    val recipients = model.recipients
    recipients.forEach { item ->
        when (item) {
            is String -> {
                // A String entry is shown as its own text.
                SelectableChip(
                    item = item,
                    onClick = InsertSuggestionAction(model, item),
                    onLongClick = InsertTemplateAction(model, item),
                    selected = true
                )
            }
            is Contact -> {
                // The label uses the full name and falls back to the given name when getFullName
                // returns null.
                SelectableChip(
                    item = item.getFullName() ?: item.getGivenName(),
                    onClick = SelectItemAction(model, item),
                    onLongClick = SelectOptionAction(model, item),
                    selected = true
                )
            }
        }
    }
}
