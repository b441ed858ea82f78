/*
 * Fills the schedule message dropdown with a Delete entry and an Edit entry. Each entry is wired
 * to an action object that closes the menu and passes this message to the matching callback. The
 * expanded state comes from ScheduleMessageItem, so both entries and the menu's dismiss handler
 * change the same flag.
 */
package com.selderia.mobile.presentation.ui.composables.schedulemessages

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.selderia.mobile.R
import app.schedule.ScheduleMessage as Message

@Composable
fun ColumnScope.DropdownMenuContent(
    onDeleteClicked: (Message) -> Unit,
    onEditClicked: (Message) -> Unit,
    expanded: MutableState<Boolean>,
    scheduleMessage: Message,
) {
    DropdownMenuItem(
        onClick = DeleteMenuItemAction(expanded, onDeleteClicked, scheduleMessage),
        content = { Text(text = stringResource(R.string.delete)) },
    )
    DropdownMenuItem(
        onClick = EditMenuItemAction(expanded, onEditClicked, scheduleMessage),
        content = { Text(text = stringResource(R.string.edit)) },
    )
}
