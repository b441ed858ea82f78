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
) {
    companion object {
        /** A file picked for sending: its content URI, kind, display name and MIME type. */
        operator fun invoke(fileUri: Uri, attachmentType: AttachmentType, fileName: String, mimeType: String) =
            TeamChatSentFile(uri = fileUri, type = attachmentType, name = fileName, mimeType = mimeType)
    }
}
