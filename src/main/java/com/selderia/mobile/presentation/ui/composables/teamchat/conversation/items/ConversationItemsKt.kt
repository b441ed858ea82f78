/*
 * Renders one team chat message as a row, picking the content layout from the message's sealed
 * subtype and its direction. Incoming messages sit at the start and outgoing ones at the end; in a
 * room, incoming messages also get the sender's avatar and name. File messages show each
 * attachment either as an inline image or as a tinted file card, then add any caption in a bubble.
 * A footer row under the content shows send status for locally sent items, the time of day and, on
 * the latest message only, read receipts as a check icon or reader avatars.
 */
package com.selderia.mobile.presentation.ui.composables.teamchat.conversation.items

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircleOutline
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.selderia.mobile.presentation.ui.composables.Avatar
import com.selderia.mobile.presentation.ui.composables.images.RemoteImage
import com.selderia.mobile.presentation.ui.composables.teamchat.TeamChatFileInteractionItem
import com.selderia.mobile.presentation.ui.composables.teamchat.MessageItem
import com.selderia.mobile.presentation.ui.composables.teamchat.MessageStatusIcon
import com.selderia.mobile.presentation.ui.composables.teamchat.TaskInteractionItem
import com.selderia.mobile.presentation.ui.composables.teamchat.TextInteractionItem
import com.selderia.mobile.presentation.ui.composables.teamchat.conversation.LinkifiedText
import com.selderia.mobile.presentation.ui.composables.teamchat.conversation.FileInteraction
import com.selderia.mobile.presentation.ui.composables.teamchat.conversation.items.MessageBubble
import com.selderia.mobile.presentation.ui.composables.teamchat.conversation.items.VoiceMessage
import com.selderia.mobile.presentation.ui.composables.teamchat.conversation.items.VoiceMessageInteraction
import com.selderia.mobile.utils.formatTimeOfDay
import app.chat2.Message
import app.chat.InteractionDirection
import models.Teammate

/**
 * Matched against the lowercased text after the last dot of a file name, so "Photo.JPG" counts as
 * an image through "jpg".
 */
private val IMAGE_EXTENSIONS = listOf("png", "jpg", "jpeg", "gif", "bmp", "jpeg")

@Composable
fun InteractionItem(
    modifier: Modifier = Modifier,
    interaction: Message,
    teammate: Teammate?,
    openTaskScreen: (Int) -> Unit,
    openOnFullScreen: (String, Uri, String) -> Unit,
    playVoiceMemo: () -> Unit,
    isSelected: Boolean = false,
    isRoom: Boolean = false,
    isLatestInteraction: Boolean = false,
    teammates: List<Teammate> = emptyList(),
) {
    // Keyed on the message id, so the time string is formatted once per message and is only redone
    // when this slot shows a different id, not when other fields of the same message change.
    val time = remember(interaction.id) { interaction.createdDt.formatTimeOfDay() }
    // Incoming rows pack their children at the start and all other directions at the end, which
    // puts the avatar and content on the sender's side.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 12.dp, end = 12.dp, bottom = 12.dp),
        horizontalArrangement = if (interaction.direction == InteractionDirection.INCOMING) Arrangement.Start else Arrangement.End
    ) {
        // The avatar appears only for incoming room messages and sits at the row's bottom. The
        // 20dp bottom padding keeps it level with the content rather than the footer.
        if (isRoom && interaction.direction == InteractionDirection.INCOMING) {
            Avatar(
                modifier = Modifier
                    .align(Alignment.Bottom)
                    .padding(end = 8.dp, bottom = 20.dp),
                firstName = interaction.senderFirstName.orEmpty(),
                lastName = interaction.senderLastName.orEmpty(),
                imageUrl = interaction.senderAvatar.orEmpty(),
                size = 32f
            )
        }
        // Content is capped at 70% of the row width, and its own alignment mirrors the row's so
        // bubbles and the footer hug the same side.
        Column(
            modifier = Modifier.fillMaxWidth(0.7f),
            horizontalAlignment = if (interaction.direction == InteractionDirection.INCOMING) Alignment.Start else Alignment.End
        ) {
            // Only shown for incoming room messages, where several senders share one thread.
            if (isRoom && interaction.direction == InteractionDirection.INCOMING)
                Text(
                    text = interaction.senderName,
                    modifier = Modifier.padding(bottom = 2.dp),
                    style = MaterialTheme.typography.caption.copy(
                        color = MaterialTheme.colors.onBackground.copy(alpha = 0.5f)
                    )
                )

            // Subtypes not matched here fall to the empty branch and draw no content, so only the
            // footer row appears for them.
            when (interaction) {
                is Message.TextMessage -> TextInteractionItem(interaction)

                is Message.SentText -> MessageItem(interaction)

                is Message.TaskMessage -> TaskInteractionItem(
                    interaction = interaction,
                    teammate = teammate,
                    openTaskScreen = openTaskScreen
                )

                is Message.FileMessage -> {
                    // Attachments are stacked in list order within the column, one image or file
                    // card each, before any caption.
                    interaction.files.forEach { file ->
                        val ext = file.name.split(".").last().lowercase()
                        // A file counts as an image if its extension is listed or its MIME type
                        // starts with "image". For example, "scan.PDF" with type "application/pdf"
                        // gives "pdf" and a non-image type, so it gets a file card. A name with no
                        // dot yields the whole name as its extension.
                        if (IMAGE_EXTENSIONS.contains(ext) || file.type.startsWith("image")) {
                            RemoteImage(
                                imageUrl = file.url,
                                imageName = file.name,
                                direction = if (interaction.direction == InteractionDirection.OUTGOING)
                                    Alignment.TopEnd else Alignment.TopStart,
                                openOnFullScreen = openOnFullScreen
                            )
                        } else {
                            // Incoming cards use a faint onBackground tint and outgoing cards use
                            // the primary color, matching the caption text colors chosen below.
                            val background = if (interaction.direction == InteractionDirection.INCOMING)
                                MaterialTheme.colors.onBackground.copy(alpha = 0.1f) else MaterialTheme.colors.primary
                            Row(
                                modifier = Modifier
                                    .background(background, RoundedCornerShape(15))
                                    .padding(8.dp)
                            ) {
                                TeamChatFileInteractionItem(
                                    teamChatFile = file,
                                    direction = interaction.direction
                                )
                            }
                        }
                    }
                    // The caption is drawn once after all attachments, and only when it has
                    // non-whitespace text.
                    if (interaction.text.isNotBlank()) MessageBubble(direction = interaction.direction) {
                        LinkifiedText(
                            text = interaction.text,
                            style = MaterialTheme.typography.body2.copy(
                                color = if (interaction.direction == InteractionDirection.INCOMING) Color.Black else Color.White
                            )
                        )
                    }
                }

                is Message.SentFile -> {
                    // This branch decides by extension alone; it has no MIME type check, unlike
                    // the received-file branch.
                    val ext = interaction.file.name.split(".").last().lowercase()
                    if (IMAGE_EXTENSIONS.contains(ext)) {
                        // Sent files load from their local uri rather than a remote url.
                        RemoteImage(
                            imageUri = interaction.file.uri,
                            imageName = interaction.file.name,
                            direction = if (interaction.direction == InteractionDirection.OUTGOING)
                                Alignment.TopEnd else Alignment.TopStart,
                            openOnFullScreen = openOnFullScreen
                        )
                    } else {
                        val background = if (interaction.direction == InteractionDirection.INCOMING)
                            MaterialTheme.colors.onBackground.copy(alpha = 0.1f) else MaterialTheme.colors.primary
                        Row(
                            modifier = Modifier
                                .background(background, RoundedCornerShape(15))
                                .padding(8.dp)
                        ) {
                            FileInteraction(
                                interaction = interaction
                            )
                        }
                    }
                    // As for received files, the caption bubble follows the attachment and is
                    // skipped when blank.
                    if (interaction.text.isNotBlank()) MessageBubble(direction = interaction.direction) {
                        LinkifiedText(
                            text = interaction.text,
                            style = MaterialTheme.typography.body2.copy(
                                color = if (interaction.direction == InteractionDirection.INCOMING) Color.Black else Color.White
                            )
                        )
                    }
                }

                is Message.VoiceMemo -> {
                    // Both voice memo variants share the selection flag and play callback, so
                    // selection and playback are driven by the caller.
                    VoiceMessageInteraction(interaction = interaction, isSelected = isSelected, playVoiceMemo = playVoiceMemo)
                }
                is Message.SentVoiceMemo -> {
                    // The sent variant passes its data field as the text to show.
                    VoiceMessage(direction = interaction.direction, text = interaction.data, isSelected = isSelected, playVoiceMemo = playVoiceMemo)
                }

                else -> {}
            }

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only the two locally sent types carry a sending status, so only they get a
                // status icon ahead of the time.
                if (interaction is Message.SentFile)
                    MessageStatusIcon(interaction.sendingStatus)
                if (interaction is Message.SentText)
                    MessageStatusIcon(interaction.sendingStatus)
                Text(
                    modifier = Modifier.padding(end = 4.dp),
                    text = time,
                    style = MaterialTheme.typography.caption.copy(
                        color = MaterialTheme.colors.onBackground.copy(alpha = 0.5f)
                    )
                )

                // Read receipts appear only on the latest message: for outgoing messages in any
                // chat, and for every message in a room.
                if ((interaction.direction == InteractionDirection.OUTGOING && isLatestInteraction) || (isRoom && isLatestInteraction)) {
                    // An empty readBy list shows a single check outline in place of avatars.
                    if (interaction.readBy.isEmpty())
                        Icon(
                            modifier = Modifier.width(12.dp),
                            imageVector = Icons.Filled.CheckCircleOutline,
                            contentDescription = "content_desc"
                        )
                    else {
                        // Rooms show one small avatar per reader, while direct chats show only the
                        // given teammate, with blank names when that teammate is null.
                        if (isRoom) {
                            // This shadows the teammates parameter with just the readers, kept in
                            // the order of the full list. For example, teammates with ids 1, 2 and
                            // 3 and readBy [3, 1] give avatars for 1 then 3. The filter is redone
                            // only when the id, readBy or the list changes.
                            val teammates = remember(interaction.id, interaction.readBy, teammates) {
                                teammates.filter { interaction.readBy.contains(it.id) }
                            }
                            Row {
                                teammates.forEach {
                                    Avatar(
                                        firstName = it.firstname,
                                        lastName = it.lastname,
                                        imageUrl = it.avatar,
                                        size = 12f
                                    )
                                }
                            }
                        } else Avatar(
                            firstName = teammate?.firstname.orEmpty(),
                            lastName = teammate?.lastname.orEmpty(),
                            imageUrl = teammate?.avatar,
                            size = 12f
                        )
                    }
                }
            }
        }
    }
}
