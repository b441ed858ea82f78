/*
 * Draws one task entry in a conversation: a status toggle button, then a rounded pill with a task
 * icon, the task title and a line naming who the task is for. The status lives in local Compose
 * state seeded from the item, so a tap flips the icon at once while the new value goes out through
 * onStatusChangeClicked. Taps on the row and on the status button report only when the item
 * carries a task id.
 */
package com.selderia.mobile.presentation.ui.composables.conversation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.theme.AppColors
import app.interaction.InteractionBodyItem
import models.TaskStatus

@Composable
fun renderInteractionBody(
    modifier: Modifier = Modifier,
    interactionBodyItem: InteractionBodyItem,
    onClick: (Int) -> Unit,
    onStatusChangeClicked: (Int, TaskStatus) -> Unit
) {
    // Keying remember on both taskId and status throws away the local toggle whenever the parent
    // supplies a different task or status, so the parent's value wins on the next recomposition; a
    // null status starts as Open.
    val taskStatus =
        remember(interactionBodyItem.taskId, interactionBodyItem.status) {
            mutableStateOf(interactionBodyItem.status ?: TaskStatus.Open)
        }
    Row(
        modifier = modifier.background(
            Color.Transparent,
            RoundedCornerShape(
                20.dp
            )
        ).clickable {
            // With a null taskId the tap is swallowed and onClick is never called.
            interactionBodyItem.taskId?.let(onClick)
        },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The button consumes its own taps inside the clickable Row, so changing status does not
        // also fire onClick.
        IconButton(
            onClick = {
                interactionBodyItem.taskId?.let {
                    // Toggle between open and done before reporting the new status
                    taskStatus.value =
                        if (taskStatus.value == TaskStatus.Open) TaskStatus.Done
                        else TaskStatus.Open
                    // Sends the value just written, so a task shown as Open reports Done and the
                    // reverse; a null taskId skips both the toggle and this callback.
                    onStatusChangeClicked(it, taskStatus.value)
                }
            },
            modifier = Modifier.size(32.dp)
        ) {
            // The drawable follows the local state rather than the item, so it changes on the tap
            // itself before any new status arrives from the parent.
            Icon(
                painter = painterResource(
                    if (taskStatus.value == TaskStatus.Open) R.drawable.checked_circle
                    else R.drawable.circle_outlined
                ),
                contentDescription = "task status",
                tint = Color.Unspecified
            )
        }
        Spacer(
            modifier = Modifier
                .width(10.dp)
        )
        Row(
            modifier = Modifier.background(AppColors.greenish, RoundedCornerShape(20.dp))
                .padding(horizontal = 12.dp, vertical = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_check),
                contentDescription = "task",
                tint = Color.Unspecified
            )
            Column {
                Text(
                    interactionBodyItem.title,
                    textDecoration = TextDecoration.Underline,
                    style = MaterialTheme.typography.subtitle2.copy(color = Color.LightGray)
                )
                // Joins the for_text string resource, the first name and the last name with single
                // spaces.
                Text(
                    text = "${stringResource(R.string.for_text)} ${interactionBodyItem.firstName} ${interactionBodyItem.lastName}",
                    style = MaterialTheme.typography.overline.copy(
                        color = Color.LightGray
                    )
                )
            }
        }
    }
}
