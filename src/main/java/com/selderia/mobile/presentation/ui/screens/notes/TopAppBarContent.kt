/*
 * Add button for the notes top bar: it clears the view model's current note, fills in note details
 * with no note id or contents, then opens the note editor.
 */
package com.selderia.mobile.presentation.ui.screens.notes

import androidx.compose.material.Icon
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.Screen
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationNotesViewModel

@Composable
fun TopAppBarContent(
    navHostController: NavHostController,
    model: ConversationNotesViewModel,
    id: String?,
    type: String?
) {
    TextButton(
        onClick = {
            model.resetNote()
            if (id != null) {
                // Unlike the long-click path, note id and contents are null here; a null type
                // becomes "channels". With a null route id this step is skipped, but navigation
                // still happens.
                model.setNoteDetails(
                    id,
                    null,
                    null,
                    type ?: "channels",
                )
            }
            navHostController.navigate(Screen.NoteEditor.route)
        },
        content = {
            Icon(imageVector = Icons.Filled.Add, contentDescription = null)
        }
    )
}
