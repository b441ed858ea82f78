/*
 * Shows pending message attachments as a horizontally scrolling strip of cards, each with a small
 * round delete button pinned to its top-right corner. Images and camera captures are drawn by
 * showImage from their URI, and files by showFileName from their name. A deletion is reported back
 * only as a list position, so the caller owns the list and must remove that entry for the next
 * composition to drop the card.
 */
package com.selderia.mobile.presentation.ui.composables.teamchat.conversation

import androidx.compose.material.MaterialTheme
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat2.AttachmentType
import com.selderia.mobile.presentation.viewmodels.teamchat.Attachment
import com.selderia.mobile.presentation.ui.composables.teamchat.showFileName
import com.selderia.mobile.presentation.ui.composables.teamchat.showImage

@Composable
fun AttachmentList(
    attachments: List<Attachment> = emptyList(),
    onDeleteAttachment: (Int) -> Unit,
) {
    // The remembered scroll state keeps the strip's offset across recompositions when attachments
    // are added or removed.
    val scrollState = rememberScrollState()

    Row(
        modifier =
            Modifier
                .height(128.dp)
                .horizontalScroll(scrollState),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each card shares a Box with its delete button, and the Box fills the 128 dp row height,
        // which lets the button align to the Box's top-end corner over the card.
        attachments.forEachIndexed { index, attachment ->
            Box(
                modifier = Modifier.fillMaxHeight(),
            ) {
                Card(
                    modifier = Modifier.padding(4.dp),
                    shape = RoundedCornerShape(8.dp),
                ) {
                    // Any type other than IMAGE, CAMERA or FILE takes the empty branch, leaving a
                    // blank card that still has a delete button.
                    when (attachment.attachmentType) {
                        AttachmentType.IMAGE -> showImage(attachment.uri)
                        AttachmentType.CAMERA -> showImage(attachment.uri)
                        AttachmentType.FILE -> showFileName(attachment.name)
                        else -> {}
                    }
                }

                ButtonDefaults.let {}

                // The reported index is the attachment's position in this composition, so with
                // three attachments, tapping the middle button reports 1. Zero content padding
                // lets the 20 dp icon sit centred in the 24 dp circle.
                Button(
                    onClick = {
                        onDeleteAttachment(index)
                    },
                    modifier =
                        Modifier
                            .align(Alignment.TopEnd)
                            .size(24.dp),
                    shape = CircleShape,
                    colors =
                        ButtonDefaults.buttonColors(
                            backgroundColor = MaterialTheme.colors.error,
                        ),
                    contentPadding =
                        PaddingValues(
                            start = 0.dp,
                            end = 0.dp,
                            top = 0.dp,
                            bottom = 0.dp,
                        ),
                    content = ConversationButtonSingletons.lambda1,
                )
            }

            Spacer(modifier = Modifier.size(4.dp))
        }
    }
}
