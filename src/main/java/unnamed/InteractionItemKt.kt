/*
 * Renders the header of one conversation interaction. A row shows the time or a sending/failed
 * status, then either an error icon or a channel icon with a name. An optional answered-by line
 * sits below the row. Inbound rows align left and name the contact from the passed names. Other
 * directions align right and use the interaction's sender name.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import app.chat.MessageStatus
import app.interaction.Direction
import app.interaction.Interaction
import app.interaction.InteractionType
import app.model.ChannelType
import com.selderia.mobile.R
import com.selderia.mobile.utils.formatTimeOfDay
import com.selderia.mobile.utils.channelIcon
import com.selderia.mobile.utils.formatPhoneNumber

@Composable
fun InteractionItem(modifier: Modifier, interaction: Interaction, firstName: String?, lastName: String?) {
    // The time string is cached per interaction id. Because it is a var, the status branch below
    // only overwrites it locally on each composition, so the cached time shows again once the
    // status leaves SENDING or FAILED.
    var textBody = remember(interaction.id) {
        interaction.createdDt.formatTimeOfDay()
    }
    // Recomputed when the id or update time changes, so an answer recorded later appears. An empty
    // bodyItems list makes the index throw, which is swallowed and leaves null.
    val answeredBy = remember(interaction.id, interaction.updatedDt) {
        var answeredBy: String? = null
        try {
            answeredBy = interaction.bodyItems[0].answeredBy
        } catch (e: Exception) {}
        answeredBy
    }
    Column(modifier = modifier) {
        // The row is 20dp high. INBOUND content starts at the left edge, and any other direction
        // is pushed to the right.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(20.dp),
            horizontalArrangement = if (interaction.direction == Direction.INBOUND)
                Arrangement.Start else Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            when (interaction.status) {
                MessageStatus.SENDING -> textBody =
                    stringResource(R.string.conversation_detail_sending)

                MessageStatus.FAILED -> textBody =
                    stringResource(R.string.conversation_detail_failed)

                else -> {}
            }
            Text(
                text = textBody,
                style = MaterialTheme.typography.overline.copy(color = MaterialTheme.colors.onSurface)
            )
            // A failed interaction shows only the status text and an error icon. A non-failed TASK
            // shows only the time, with no channel icon or name.
            if (interaction.status == MessageStatus.FAILED) {
                Icon(
                    imageVector = Icons.Default.Error,
                    contentDescription = "error",
                    modifier = Modifier.size(12.dp),
                    tint = MaterialTheme.colors.error
                )
            } else if (interaction.type != InteractionType.TASK) {
                Spacer(modifier = Modifier.size(4.dp))
                // Phone interactions that are not voice calls use a drawable resource. Every other
                // case uses the channel's vector icon, drawn untinted.
                Icon(
                    painter = if (interaction.channelType == ChannelType.PHONE
                        && interaction.type != InteractionType.VOICE)
                            painterResource(id = 2131231086) else
                                rememberVectorPainter(interaction.channelType.channelIcon(false)),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = Color.Unspecified
                )
                Spacer(modifier = Modifier.size(4.dp))

                // Inbound names come from the given names, so firstName "A" with a null lastName
                // yields "A " with a trailing space. A null firstName falls back to the
                // US-formatted from number and ignores lastName.
                if (interaction.direction == Direction.INBOUND) {
                    Text(
                        text = when {
                            (firstName != null) -> {
                                buildString {
                                    append(firstName)
                                    append(" ")
                                    append(lastName ?: "")
                                }
                            }
                            else -> formatPhoneNumber(interaction.from, "US")
                        },
                        modifier = Modifier.weight(1f, fill = false),
                        style = MaterialTheme.typography.overline.copy(color = MaterialTheme.colors.onBackground)
                    )
                } else {
                    // Outbound text prefers the sender name and falls back to the formatted from
                    // number, on one ellipsized line. The weight with fill false lets it shrink
                    // into the space left after the icons.
                    Text(
                        text = interaction.senderName ?: formatPhoneNumber(interaction.from, "US"),
                        modifier = Modifier.weight(1f, fill = false),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.overline.copy(color = MaterialTheme.colors.onBackground)
                    )
                }
            }
        }
        // Shown at full width only when the first body item carries a non-null answeredBy.
        if (answeredBy != null) {
            Text(
                text = stringResource(id = R.string.answeredByField) + " " + answeredBy,
                modifier = Modifier.fillMaxWidth(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.overline.copy(color = MaterialTheme.colors.onBackground)
            )
        }
    }
}
