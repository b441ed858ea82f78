package app.mapper

import android.util.Log
import app.chat2.SendingStatus
import app.ixletia.IxleTiaContentItem
import app.ixletia.IxleTiaItemType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import comment.InteractionComment
import comment.NoteDto
import java.lang.reflect.Type

/**
 * Builds an InteractionComment from a server DTO; the result is always marked SENT because it came
 * from the server.
 */
class NoteDtoMapper{
    fun toNote(dto: NoteDto): InteractionComment{
        // Unparseable JSON falls back to one TEXT item; null content becomes an empty string
        // there, since the item needs a non-null value.
        val list: List<IxleTiaContentItem> = try {
            Gson().fromJson(dto.contentJson, contentType)
        } catch (e: Exception) {
            Log.e("ContactNoteMapper", "toContactNote: ",e )
            listOf(IxleTiaContentItem(IxleTiaItemType.TEXT, dto.contentJson ?: ""))
        }
        return InteractionComment(
            commentId = dto.commentId,
            createdBy = dto.createdBy,
            interactionId = dto.interactionId,
            senderName = dto.senderName,
            senderAvatar = dto.senderAvatar,
            type = dto.type,
            createdDt = dto.createdAt,
            updatedDt = dto.updatedAt,
            content = list,
            attachments = dto.attachments,
            isSent = SendingStatus.SENT
        )
    }
    /**
     * Holds the generic list type so Gson keeps the element type.
     */
    private val contentType: Type = object : TypeToken<List<IxleTiaContentItem>>() {}.type
}
