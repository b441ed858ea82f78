/*
 * Converts a NoteDto into an InteractionComment marked SENT with no temp id. The content is parsed
 * as a JSON array of content items. If parsing fails, it becomes one TEXT item holding the raw
 * content, or an empty string when the content is null.
 */
package app.mapper

import android.util.Log
import app.chat2.SendingStatus
import app.ixletia.IxleTiaContentItem
import app.ixletia.IxleTiaItemType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.interaction.comment.InteractionComment
import app.interaction.comment.NoteDto
import java.lang.reflect.Type

class NoteDtoMapper{
    fun toNote(dto: NoteDto): InteractionComment{
        val list: List<IxleTiaContentItem> = try {
            Gson().fromJson(dto.content, contentType)
        } catch (e: Exception) {
            Log.e("ContactNoteMapper", "toContactNote: ",e )
            listOf(IxleTiaContentItem(IxleTiaItemType.TEXT, dto.content ?: ""))
        }
        // interactionId, createdDt and updatedDt must be non-null, since each !! throws
        // NullPointerException. The other name, tenant and user fields default to empty strings.
        return InteractionComment(
            commentId = dto.commentId,
            interactionId = dto.interactionId!!,
            familyName = dto.familyName.orEmpty(),
            givenName = dto.givenName.orEmpty(),
            tenantId = dto.tenantId.orEmpty(),
            userId = dto.userId.orEmpty(),
            createdDt = dto.createdDt!!,
            updatedDt = dto.updatedDt!!,
            avatar = dto.avatar,
            content = list,
            sendStatus = SendingStatus.SENT,
            tempId = null
        )
    }
    private val contentType: Type = object : TypeToken<List<IxleTiaContentItem>>() {}.type
}
