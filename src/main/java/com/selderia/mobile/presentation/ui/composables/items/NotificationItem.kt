package com.selderia.mobile.presentation.ui.composables.items

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.shared.UserAvatar
import com.selderia.mobile.presentation.ui.theme.Red500
import com.selderia.mobile.utils.formatRelativeTime
import app.notification.Notification2
import app.notification.NotificationType

@Composable
fun renderNotification(
    modifier: Modifier = Modifier,
    notification: Notification2,
    onClick: () -> Unit,
) {
    val avatar = notification.getTriggeredBy().getAvatar() ?: ""
    val type = notification.getNotificationType()
    val date = notification.getCreatedDt()
    val isRead = notification.isRead()
    val fullName = notification.getTriggeredBy().getFirstName()
    val userName = notification.getTriggeredBy().getLastName()

    val data = buildAnnotatedString {
        withStyle(MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold).toSpanStyle()) { append("$fullName $userName") }
        if (type == NotificationType.TeamChatMention) {
            append(" ${stringResource(R.string.teamchat_mention_prefix)} ")
            withStyle(MaterialTheme.typography.body2.copy(fontWeight = FontWeight.Bold).toSpanStyle()) {
                append(notification.getRoomDetails()?.roomName ?: stringResource(R.string.unknown_title))
            }
        } else {
            append(notification.getNotificationDescription())
        }
    }

    Row(
        modifier = modifier
            .clickable { onClick() }
            .padding(horizontal = 20.dp, vertical = 8.dp)
            .background(
                color = MaterialTheme.colors.onSurface.copy(alpha = .08f),
                shape = MaterialTheme.shapes.small,
            )
            .padding(horizontal = 10.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box {
            UserAvatar(
                modifier = Modifier.align(Alignment.Center),
                firstName = fullName,
                lastname = userName,
                imageUrl = avatar,
                size = 48.dp,
            )

            val icon = when (type) {
                NotificationType.AddUser -> R.drawable.ic_invited
                NotificationType.NoteMention -> R.drawable.ic_mention_workspace
                NotificationType.IxleTiaMention -> R.drawable.ic_mention_workspace
                NotificationType.TeamChatMention -> R.drawable.ic_invited
                NotificationType.UpdateTask -> R.drawable.ic_new_task
                NotificationType.TaskMention -> R.drawable.ic_mention_task
                NotificationType.TaskComment -> R.drawable.ic_mention_task
                NotificationType.CreateTask -> R.drawable.ic_new_task
                NotificationType.TaskOpen -> R.drawable.ic_new_task
                NotificationType.TaskDone -> R.drawable.ic_new_task
                NotificationType.TaskArchived -> R.drawable.ic_new_task
                NotificationType.OTHER -> R.drawable.no_title
            }
            Icon(
                modifier = Modifier.align(Alignment.BottomEnd).size(20.dp),
                painter = painterResource(icon),
                tint = Color.Unspecified,
                contentDescription = "",
            )
        }
        Column(
            modifier = Modifier.weight(1f).padding(horizontal = 5.dp),
        ) {
            Text(
                text = data,
                style = MaterialTheme.typography.body2,
            )
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = date.formatRelativeTime(),
                style = MaterialTheme.typography.caption.copy(color = MaterialTheme.colors.onBackground.copy(alpha = .85f)),
            )
        }

        // Unread indicator; a same-sized spacer keeps the layout stable once read
        if (!isRead) {
            Surface(
                modifier = Modifier.size(8.dp).alignByBaseline(),
                shape = CircleShape,
                color = Red500,
            ) {}
        } else {
            Spacer(modifier = Modifier.size(8.dp))
        }
    }
}
