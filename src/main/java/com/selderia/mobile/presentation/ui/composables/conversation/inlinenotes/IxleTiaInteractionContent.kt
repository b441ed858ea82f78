/*
 * Draws one note-style conversation interaction as a right-aligned row, with a text bubble
 * followed by an avatar. IxleTia decides what text to show. When getLinks returns a value, the
 * first entry's content items become an AnnotatedString with user mentions in bold. When it
 * returns null, pending or failed sends show the raw text body, and every other status shows the
 * first attachment's content or the text body in a muted box. BasicIxleTia lays out the status
 * header, the bubble and the avatar, and passes long presses on the row to the caller. Each
 * derived value is remembered against the interaction id and text body, so it is rebuilt only when
 * one of those changes.
 */
package com.selderia.mobile.presentation.ui.composables.conversation.inlinenotes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ixletia.IxleTiaItemType
import app.ixletia.IxleTiaUserDto
import app.chat.MessageStatus
import app.interaction.Interaction
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.graphics.Color
import com.selderia.mobile.presentation.ui.composables.Avatar
import com.selderia.mobile.presentation.ui.theme.IxleTiaColor
import java.time.LocalDateTime
import android.util.Log

/**
 * The modifier parameter styles only the bubble Box, not the outer Row. A null user gives empty
 * strings for both names and the avatar URL.
 */
@Composable
fun BasicIxleTia(
    modifier: Modifier = Modifier,
    note: AnnotatedString,
    user: IxleTiaUserDto?,
    createdDate: LocalDateTime,
    status: MessageStatus,
    interactionId: String,
    onLongPress: () -> Unit
){
    Row(
        modifier = Modifier.pointerInput(interactionId) {
            detectTapGestures(
                onDoubleTap = {

                },
                onTap = {

                },
                onPress = { /* Called when the gesture starts */ },
                onLongPress = {
                    Log.d("myLog", "NoteInteraction long press")
                    onLongPress()
                },
            )
        },
        verticalAlignment = Alignment.Bottom
    ) {
        // The Column takes 80% of the width and aligns its children to the end, so the status line
        // and the bubble sit next to the avatar.
        Column(
            modifier = Modifier
                .fillMaxWidth(0.8F),
            horizontalAlignment = Alignment.End
        ){
            IxleTiaStatus(
                userGivenName = user?.givenName ?: "",
                userFamilyName = user?.lastName ?: "",
                status = status,
                date = createdDate)

            Box(
                modifier = modifier
                    .background(IxleTiaColor, RoundedCornerShape(8.dp))
                    .padding(10.dp, 16.dp),
                contentAlignment = Alignment.TopStart
            ){
                SelectionContainer (
                    modifier = Modifier.pointerInput(interactionId) {
                        detectTapGestures(
                            onDoubleTap = {

                            },
                            onTap = {

                            },
                            onPress = { /* Called when the gesture starts */ },
                            onLongPress = {
                                Log.d("myLog", "Text note long press")
                            },
                        )
                    },
                ){
                    Text(text = note, color = Color.Black, style = MaterialTheme.typography.body2)
                }
            }
        }
        Avatar(
            modifier = Modifier.padding(start = 8.dp, bottom = 20.dp),
            firstName = user?.givenName ?: "",
            lastName = user?.lastName ?: "",
            imageUrl = user?.avatar ?: "",
            size = 32f)
    }
}
/**
 * When isSelected is true, the whole row is painted onSecondary; otherwise it is transparent.
 */
@Composable
fun IxleTia(
    modifier: Modifier = Modifier,
    ixleTiaInteraction: Interaction,
    isSelected: Boolean,
    onLongPress: ()-> Unit) {
    // A null result from getLinks sends rendering to the fallback branch below.
    val notes = remember(ixleTiaInteraction.id, ixleTiaInteraction.textBody) {
        ixleTiaInteraction.getLinks()
    }

    Row(
        modifier.fillMaxWidth(1f)
            .background(if (isSelected) MaterialTheme.colors.onSecondary else Color.Transparent, RectangleShape)
            .padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Bottom
    ) {
        // Only the first entry of notes is used, both for the text and for the author passed to
        // BasicIxleTia.
        notes?.let {
            val note = remember(ixleTiaInteraction.id, ixleTiaInteraction.textBody) {
                val builder = AnnotatedString.Builder()
                it[0].content.forEach {
                    // A USER item that has a userName is appended in bold, with spaces turned into
                    // underscores and one trailing space added. For example, "Ana Lopez" becomes
                    // "Ana_Lopez ". Every other item appends its text.
                    if(it.type == IxleTiaItemType.USER && it.userName != null){
                        val index = builder.pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
                        // The finally block pops the bold style even if append throws, which keeps
                        // the builder's style stack balanced.
                        try {
                            builder.append(it.userName!!.replace(' ', '_') + " ")
                        } finally {
                            builder.pop(index)
                        }
                    } else {
                        builder.append(it.text.toString())
                    }
                }
                builder.toAnnotatedString()
            }

            BasicIxleTia(
                note = note,
                user = it[0].user,
                interactionId = ixleTiaInteraction.id,
                createdDate = ixleTiaInteraction.date,
                status = ixleTiaInteraction.status,
                onLongPress = onLongPress)
        }

        // This block runs only when notes is null.
        notes?:let {
            // For SENDING or FAILED sends, the plain text body is shown with no user, so the
            // header and the avatar get empty names.
            if(ixleTiaInteraction.status == MessageStatus.SENDING || ixleTiaInteraction.status == MessageStatus.FAILED) {
                val note = remember(ixleTiaInteraction.id, ixleTiaInteraction.textBody) {
                    val builder = AnnotatedString.Builder()
                    builder.append(ixleTiaInteraction.textBody)
                    builder.toAnnotatedString()
                }

                BasicIxleTia(
                    note = note,
                    user = null,
                    interactionId = ixleTiaInteraction.id,
                    createdDate = ixleTiaInteraction.date,
                    status = ixleTiaInteraction.status,
                    onLongPress = onLongPress)
            } else {
                val attachmentFileName = remember(ixleTiaInteraction.id, ixleTiaInteraction.textBody) {
                    ixleTiaInteraction.getAttachments()?.let {
                        // The first attachment's file name is used when there is at least one
                        // attachment; with none, the text body is shown instead.
                        if(it.size > 0){
                            it[0].content
                        } else {
                            null as String?
                        }
                    }
                }
                // The fallback box uses the secondary color at 5% alpha behind text drawn in the
                // secondary color. It shows the attachment name when one was found and the text
                // body otherwise.
                Box(
                    Modifier.fillMaxWidth(0.8F)
                        .background(MaterialTheme.colors.secondary.copy(alpha = 0.05F), RoundedCornerShape(8.dp)
                        ).padding(10.dp, 16.dp)
                ) {
                    Text(
                        text = attachmentFileName ?: ixleTiaInteraction.textBody,
                        color = MaterialTheme.colors.secondary,
                        style = MaterialTheme.typography.body2)
                }
                // This avatar gets empty names and no image URL, and its bottom padding is smaller
                // than the one used in BasicIxleTia.
                Avatar(
                    modifier = Modifier.padding(start = 8.dp, bottom = 8.dp),
                    firstName = "",
                    lastName = "",
                    size = 32f)
            }
        }

    }

}
