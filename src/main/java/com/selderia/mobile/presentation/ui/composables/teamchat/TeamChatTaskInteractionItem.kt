/*
 * Renders a task-assignment message as a clickable bubble with a fixed background color. The
 * bubble holds a task icon beside two lines: a sentence saying who assigned the task to whom, and
 * the task title. A tap hands the task's id to openTaskScreen, leaving the response to the caller.
 * A null teammate still renders, with an empty name in the sentence.
 */
package com.selderia.mobile.presentation.ui.composables.teamchat

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.chat.InteractionDirection
import com.selderia.mobile.presentation.ui.composables.teamchat.conversation.items.MessageBubble
import com.selderia.mobile.presentation.ui.theme.AppColors
import app.chat2.Message
import models.Teammate
import java.util.Locale

private const val TAG = "TeamChatTaskInteractionItemCOM"

/**
 * Only teammate's fullName is read here, and only to build the display sentence.
 */
@Composable()
fun TaskInteractionItem(
    interaction: Message.TaskMessage,
    teammate: Teammate?,
    openTaskScreen: (id: Int) -> Unit
) {
    // The click handler is carried by the modifier given to MessageBubble. Each tap calls
    // openTaskScreen with this message's task.taskId.
    MessageBubble(
        modifier = Modifier
            .clickable { openTaskScreen(interaction.task.taskId) },
        direction = interaction.direction,
        backgroundColor = AppColors.greenish
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Modifier order sets the look. The clip at 12 percent corners comes first, so the
            // gray background is drawn inside the rounded shape. The 4dp padding comes before the
            // size, so the gray box is 40dp across with the 32dp icon inset by 4dp on each side.
            Icon(
                painter = painterResource(id = com.selderia.mobile.R.drawable.group_yobi_white_add_24px),
                contentDescription = "task",
                modifier = Modifier
                    .clip(RoundedCornerShape(12))
                    .background(Color.Gray, RectangleShape)
                    .padding(4.dp)
                    .size(32.dp),
                tint = Color.LightGray
            )
            Column(
                modifier = Modifier
                    .padding(start = 8.dp)
            ) {
                // Uppercases only the first character using the device locale, so "team lead"
                // becomes "Team lead". A null teammate or null fullName gives an empty string.
                val teammateName = teammate?.fullName?.replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(
                        Locale.getDefault()
                    ) else it.toString()
                } ?: ""

                // Because this when is an expression, it must cover every direction. With an empty
                // name, the incoming text begins with a space: " assigned a task to you".
                val content = when (interaction.direction) {
                    InteractionDirection.INCOMING ->
                        "$teammateName assigned a task to you"

                    InteractionDirection.OUTGOING ->
                        "You assigned a task to $teammateName"
                }

                // Outgoing messages use gray for this sentence and blue for any other direction.
                Text(
                    text = content,
                    color = if (interaction.direction == InteractionDirection.OUTGOING) Color.Gray else Color.Blue,
                    style = MaterialTheme.typography.h4
                )
                // The title is gray when outgoing and AppColors.grayOnSurface otherwise.
                Text(
                    text = interaction.task.title,
                    color = if (interaction.direction != InteractionDirection.OUTGOING) AppColors.grayOnSurface else Color.Gray,
                    style = MaterialTheme.typography.overline
                )
            }
        }
    }
}
