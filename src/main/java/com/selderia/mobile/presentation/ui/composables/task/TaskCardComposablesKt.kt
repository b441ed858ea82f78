/*
 * Draws task rows as tappable cards in assigned, opened, done and summary forms. Each card wraps a
 * Row in ClickableContainer, so taps on the padded, tinted box go to the caller's onClick.
 * TaskHeader gets the title, assignee and, except in the summary card, the comment count. Assigned
 * cards end with an "Open" button. Opened and done cards start with an icon button that calls the
 * caller's callback and then flips a remembered local flag that picks the icon.
 */
package com.selderia.mobile.presentation.ui.composables.task

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Circle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun AssignedTaskCard(
    modifier: Modifier = Modifier,
    title: String,
    assignedTo: String?,
    commentsNumber: String,
    onClick: () -> Unit,
    markAsOpen: () -> Unit,
) {
    ClickableContainer(
        modifier = modifier,
        onClick = onClick,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp, horizontal = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets the button keep its natural width while the header takes the rest of
            // the row.
            TaskHeader(Modifier.weight(1f), title, assignedTo, commentsNumber)
            // The button handles its own tap, so a press here reaches markAsOpen rather than the
            // card's onClick.
            Button(onClick = { markAsOpen() }) { Text("Open") }
        }
    }
}

@Composable
fun OpenedTaskCard(
    modifier: Modifier = Modifier,
    title: String,
    assignedTo: String?,
    commentsNumber: String,
    onClick: () -> Unit,
    onOpenClicked: () -> Unit,
) {
    // Starts true, so the card first shows the circle. The flag lives only in this composition and
    // is not read from task data, so it starts over when the card re-enters composition.
    val isDone = remember { mutableStateOf(true) }
    ClickableContainer(
        modifier = modifier,
        onClick = onClick,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(
                onClick = {
                    onOpenClicked()
                    isDone.value = !isDone.value
                },
            ) {
                Icon(
                    if (isDone.value) {
                        Icons.Default.Circle
                    } else {
                        Icons.Default.Check
                    },
                    "Mark as done",
                )
            }
            TaskHeader(Modifier.weight(1f), title, assignedTo, commentsNumber)
        }
    }
}

@Composable
fun DoneTaskCard(
    modifier: Modifier = Modifier,
    title: String,
    assignedTo: String?,
    commentsNumber: String,
    onClick: () -> Unit,
    onDoneClicked: () -> Unit,
) {
    // Starts false, so a done card first shows the check. One tap sets it true and shows the
    // circle.
    val isDone = remember { mutableStateOf(false) }
    ClickableContainer(
        modifier = modifier,
        onClick = onClick,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(
                onClick = {
                    onDoneClicked()
                    isDone.value = !isDone.value
                },
            ) {
                Icon(
                    if (isDone.value) {
                        Icons.Default.Circle
                    } else {
                        Icons.Default.Check
                    },
                    "Mark as done",
                )
            }
            TaskHeader(Modifier.weight(1f), title, assignedTo, commentsNumber)
        }
    }
}

@Composable
fun TaskSummaryCard(
    modifier: Modifier = Modifier,
    title: String,
    assignedTo: String,
    onClick: () -> Unit,
) {
    ClickableContainer(
        modifier = modifier,
        onClick = onClick,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp, horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // assignedTo is non-null here, and no comment count is passed.
            TaskHeader(Modifier.weight(1f), title, assignedTo)
        }
    }
}

@Composable
fun ClickableContainer(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    // clickable comes before padding, so the 10/20 dp margin is part of the touch area. background
    // comes after padding, so the tint covers only the inner area.
    Box(
        modifier = modifier
            .clickable(onClick = { onClick() })
            .padding(vertical = 10.dp, horizontal = 20.dp)
            .background(MaterialTheme.colors.onBackground.copy(0.05f), shape = MaterialTheme.shapes.medium),
        contentAlignment = Alignment.TopStart,
    ) {
        content()
    }
}
