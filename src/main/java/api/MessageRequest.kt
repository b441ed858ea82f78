package api

import app.activity.Attachment
import app.chat.MessageType
import com.google.gson.annotations.SerializedName

/**
 * Body of POST internal-comm: a team-chat message to a teammate or a room. msgid is the
 * client-side id the local copy carries until the server answers.
 */
data class MessageRequest(
    val to: String,
    val text: String,
    val type: MessageType,
    val msgid: String,
    val title: String,
    val timezone: String,
    val attachments: List<Attachment>,
    @SerializedName("is_group") val isGroup: Boolean,
    @SerializedName("mentioned_team_ids") val mentionedTeamIds: List<String>,
)
