/*
 * Renders one comment on an interaction in a chat style: the author's avatar beside a rounded gray
 * bubble, a relative timestamp below the bubble. The bubble holds the author's name and the
 * comment body. The body is built from the comment's content items, with user mentions in bold. A
 * comment whose status is not SENT is drawn faded. The caller passes the current user's id so that
 * the viewer's own comments are labelled with the localized "you" string.
 */
package com.selderia.mobile.presentation.ui.composables.conversation.comments

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.Avatar
import com.selderia.mobile.presentation.ui.theme.GraySurface
import com.selderia.mobile.utils.formatRelativeTime
import app.interaction.comment.InteractionComment
import app.ixletia.IxleTiaItemType
import app.chat2.SendingStatus

@Composable
fun showInteractionComment(
    modifier: Modifier = Modifier,
    interactionComment: InteractionComment,
    currentUserId: String?,
) {
    // The styled text is built by remember keyed on the comment's content and is reused on later
    // recompositions until that content changes.
    val annotatedString =
        remember(interactionComment.content) {
            buildAnnotatedString {
                // Items are appended in order with no separator between them. Only mention items
                // get a trailing space.
                interactionComment.content.forEach {
                    // Mentioned users are shown in bold, with spaces replaced by underscores
                    if (it.type == IxleTiaItemType.USER && it.userName != null) {
                        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                            // For example, a userName of "first last" becomes a bold "first_last "
                            // with a trailing space. The !! relies on the null check above.
                            append("${it.userName!!.replace(' ', '_')} ")
                        }
                    } else {
                        // Non-mention items, and USER items without a userName, fall back to the
                        // item's text converted with toString().
                        append(it.text.toString())
                    }
                }
            }
        }
    // SENT gives alpha 1f and every other status gives 0.7f. The whole comment fades, including
    // the avatar and the timestamp.
    Column(
        modifier =
            modifier.alpha(
                if (interactionComment.sendStatus == SendingStatus.SENT) 1f else 0.7f,
            ),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column {
                Avatar(
                    firstName = interactionComment.givenName,
                    lastName = interactionComment.familyName,
                    imageUrl = interactionComment.avatar,
                )
            }
            // weight with fill = false lets this column shrink to fit its content but never take
            // more than the width left beside the avatar, so long comments wrap inside the row.
            Column(
                modifier = Modifier.weight(1f, fill = false),
            ) {
                // Modifiers apply in order, so the 5 dp gap sits outside the gray background and
                // the 8 dp padding sits inside it.
                Column(
                    modifier =
                        Modifier
                            .padding(horizontal = 5.dp)
                            .background(GraySurface, MaterialTheme.shapes.medium)
                            .padding(8.dp),
                ) {
                    // This is a plain equality check, so a null currentUserId never labels a
                    // comment with a non-null author as "you".
                    Text(
                        text =
                            if (interactionComment.userId == currentUserId) {
                                stringResource(id = R.string.user_you)
                            } else {
                                interactionComment.getFullName()
                            },
                        modifier = Modifier,
                        style = MaterialTheme.typography.subtitle2,
                    )
                    Text(
                        text = annotatedString,
                        style =
                            MaterialTheme.typography.caption.copy(
                                color = MaterialTheme.colors.onSurface,
                                fontWeight = FontWeight.Normal,
                            ),
                    )
                }
                // The timestamp sits under the bubble, indented 12 dp, in onSurface at medium
                // alpha so it reads as secondary text.
                Text(
                    text = interactionComment.createdDt.formatRelativeTime(),
                    modifier = Modifier.padding(start = 12.dp),
                    style =
                        MaterialTheme.typography.caption.copy(
                            color = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium),
                            fontWeight = FontWeight.Normal,
                        ),
                )
            }
        }
    }
}
