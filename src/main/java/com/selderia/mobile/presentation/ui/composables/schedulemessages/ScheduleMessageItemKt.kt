/*
 * Draws one scheduled message as a card: a title row with an overflow menu, the author, the
 * content, each item, an attachment grid and a status note. A single remembered expanded flag is
 * shared by the menu button, the menu's dismiss handler and the Delete and Edit entries, so every
 * open and close goes through it. Taps on the card and on the menu button take effect only for
 * CREATED, FAILED_CANCELING and FAILED_CREATING messages. Messages in other statuses are shown
 * without actions. The attachment grid's cells are supplied by ScheduleImageGridBuilder.
 */
package com.selderia.mobile.presentation.ui.composables.schedulemessages

import com.selderia.mobile.presentation.ui.theme.AppColors
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.DropdownMenu
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.snippets.ErrorMessage
import com.selderia.mobile.presentation.ui.composables.snippets.PlainMessage
import app.schedule.ScheduleMessage as Message
import app.schedule.MessageStatus

/**
 * The opt-in covers experimental Material APIs used here, such as ExposedDropdownMenuBox and the
 * clickable Card overload.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ScheduleMessageItem(
    modifier: Modifier = Modifier,
    scheduleMessage: Message,
    onClick: (Message) -> Unit,
    onEditClicked: (Message) -> Unit,
    onDeleteClicked: (Message) -> Unit,
) {
    // remember keeps the menu's open state across recompositions of this item; it starts closed,
    // and the action objects receive this same MutableState so they can write to it.
    val expanded = remember { mutableStateOf(false) }
    // The card's click forwards the message only in the same three statuses that
    // ExpandMessageAction accepts; any other status, for example EDITING, ignores the tap, so the
    // two status lists must be changed together.
    Card(
        modifier = modifier,
        backgroundColor = MaterialTheme.colors.surface,
        border = BorderStroke(1.dp, MaterialTheme.colors.primary.copy(alpha = 0.05f)),
        elevation = 3.dp,
        shape = RoundedCornerShape(3.dp),
        onClick = {
            if (scheduleMessage.status == MessageStatus.CREATED
                || scheduleMessage.status == MessageStatus.FAILED_CANCELING
                || scheduleMessage.status == MessageStatus.FAILED_CREATING
            ) onClick(scheduleMessage)
        }
    ) {
        // The outer column spaces the header block, content, items, grid and status note 12dp
        // apart.
        Column(modifier = Modifier
            .padding(20.dp)
            .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // The inner column keeps the title row and the author line together without the 12dp
            // spacing.
            Column {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) gives the title all the width left after the menu button, so a
                    // long title wraps instead of pushing the icon off the row.
                    Text(
                        text = stringResource(R.string.title) + ": " + scheduleMessage.title,
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.subtitle1,
                    )
                    // Because onExpandedChange does nothing, the box never toggles itself; the
                    // menu opens only through ExpandMessageAction's status check.
                    ExposedDropdownMenuBox(
                        modifier = Modifier,
                        expanded = expanded.value,
                        onExpandedChange = NoOpBooleanHandler,
                    ) {
                        IconButton(onClick = ExpandMessageAction(scheduleMessage, expanded)) {
                            Icon(imageVector = Icons.Default.MoreVert, contentDescription = null)
                        }
                        // A tap outside the menu calls CollapseMenuAction, which sets expanded
                        // back to false.
                        DropdownMenu(
                            expanded = expanded.value,
                            onDismissRequest = CollapseMenuAction(expanded),
                        ) {
                            // Both entries close the menu before invoking their callback, so the
                            // menu does not stay open after Delete or Edit is chosen.
                            DropdownMenuContent(
                                onDeleteClicked = onDeleteClicked,
                                onEditClicked = onEditClicked,
                                expanded = expanded,
                                scheduleMessage = scheduleMessage
                            )
                        }
                    }
                }
                // Only the author's first name is shown.
                Text(
                    text = stringResource(R.string.createdBy) + ": " + scheduleMessage.author.firstName,
                    color = AppColors.gray,
                    style = MaterialTheme.typography.body2,
                )
            }
            Text(
                text = stringResource(R.string.contentHyphen) + " " + scheduleMessage.content,
                color = AppColors.gray,
                style = MaterialTheme.typography.body2,
            )

            // One Text per item, in list order, with each item's content rendered through
            // toString().
            scheduleMessage.items.forEach {
                Text(
                    text = it.content.toString(),
                    style = MaterialTheme.typography.body1,
                )
            }
            // The grid is left out entirely when there are no attachments.
            if (scheduleMessage.attachments.isNotEmpty()) {
                // One attachment gets a single full-width column, and two or more use two columns;
                // for example, three attachments give a row of two and a row of one. A lazy grid
                // cannot be measured with unbounded height, so the 8000dp cap gives it a finite
                // limit. With scrolling disabled, the grid does not handle scroll gestures itself.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(if (scheduleMessage.attachments.size > 1) 2 else 1),
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 8000.dp)
                        .background(MaterialTheme.colors.primary, RectangleShape),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    userScrollEnabled = false,
                    content = ScheduleImageGridBuilder(scheduleMessage),
                )
            }
            // The status note sits at the end edge. CANCELING, FAILED_EDITING and FAILED_CANCELING
            // use ErrorMessage, while CREATING, EDITING and FAILED_CREATING use PlainMessage.
            // CREATED and any other status show no note.
            when (scheduleMessage.status) {
                MessageStatus.CANCELING -> ErrorMessage(
                    modifier = Modifier.align(Alignment.End),
                    text = stringResource(R.string.scheduleMessageStatusCancelingDescription)
                )

                MessageStatus.FAILED_CREATING -> PlainMessage(
                    modifier = Modifier.align(Alignment.End),
                    text = stringResource(R.string.messageStatusFailedCreatingDescription)
                )

                MessageStatus.EDITING -> PlainMessage(
                    modifier = Modifier.align(Alignment.End),
                    text = stringResource(R.string.scheduleMessageStatusEditingDescription)
                )

                MessageStatus.FAILED_EDITING -> ErrorMessage(
                    modifier = Modifier.align(Alignment.End),
                    text = stringResource(R.string.scheduleMessageStatusFailedEditingDescription)
                )

                MessageStatus.CREATING -> PlainMessage(
                    modifier = Modifier.align(Alignment.End),
                    text = stringResource(R.string.scheduleMessageStatusCreatingDescription)
                )

                // FAILED_CANCELING is the only error-styled status whose card and menu still
                // respond to taps.
                MessageStatus.FAILED_CANCELING -> ErrorMessage(
                    modifier = Modifier.align(Alignment.End),
                    text = stringResource(R.string.scheduleMessageStatusFailedCancelingDescription)
                )

                else -> {}
            }
        }
    }
}
