package app.chat2

import android.net.Uri

/**
 * The uri points at the picked content and is not a file path.
 */
data class TeamChatSentFile(
    val uri: Uri,
    val type: AttachmentType,
    val name: String,
    val mimeType: String
)
