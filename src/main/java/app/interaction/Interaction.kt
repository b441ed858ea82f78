/*
 * Models one interaction on a channel as read from JSON, and turns it into a storage entity.
 * textBody holds a JSON array: bodyAsList parses it, bodyItems keeps the items that fit the
 * interaction's type, and contentType reads the first one kept. getAttachments and getLinks parse
 * the same textBody into other list shapes. Nothing is cached, so each read parses textBody again.
 */
package app.interaction

import app.chat.MessageStatus
import app.chat.model.InteractionEntity
import app.ixletia.DeletedIxleTiaContentDto
import app.ixletia.IxleTiaContentsDto
import app.ixletia.IxleTiaUserDto
import app.model.ChannelType
import app.translation.Translation
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.selderia.mobile.utils.gsonParser
import java.lang.reflect.Type
import java.time.LocalDateTime

/**
 * textBody and status are var, so they can change in place; the derived getters below follow such
 * changes because they reparse on every read.
 */
data class Interaction(
    @SerializedName("interaction_id") val id: String,
    @SerializedName("yobi_contact_id") val contactId: String?,
    @SerializedName("channel_id") val channelId: String,
    @SerializedName("channel_type") val channelType: ChannelType,
    @SerializedName("channel_value") val channelValue: String,
    @SerializedName("userId") val userId: String?,
    @SerializedName("interaction_type") val type: InteractionType,
    @SerializedName("text_body") var textBody: String,
    @SerializedName("interaction_from") val from: String,
    @SerializedName("interaction_to") val to: String,
    val direction: Direction,
    var status: MessageStatus,
    @SerializedName("interaction_dt") val date: LocalDateTime,
    @SerializedName("created_dt") val createdDt: LocalDateTime,
    @SerializedName("updated_dt") val updatedDt: LocalDateTime,
    @SerializedName("sender_name") val senderName: String?,
    @SerializedName("msg_id") val temporaryId: Long = -1L,
    @SerializedName("translation") val translation: Translation? = null,
    @SerializedName("summarization") val summarization: String? = null,
    @SerializedName("comments_count") val commentsCount: Int? = null,
    @SerializedName("comments_users") val commentsUsers: List<IxleTiaUserDto>? = null,
) {
    /**
     * Copies fields one to one, except that the nested translation is flattened into two columns,
     * both null when translation is null.
     */
    fun toEntity(): InteractionEntity {
        return InteractionEntity(
            id = id,
            contactId = contactId,
            channelId = channelId,
            channelType = channelType,
            channelValue = channelValue,
            userId = userId,
            type = type,
            textBody = textBody,
            from = from,
            to = to,
            direction = direction,
            status = status,
            date = date,
            createdDt = createdDt,
            updatedDt = updatedDt,
            senderName = senderName,
            temporaryId = temporaryId,
            messageTranslation = translation?.messageTranslation,
            translationLanguage = translation?.translationLanguage,
            summarization = summarization,
            commentsCount = commentsCount,
            commentsUsers = commentsUsers,
        )
    }

    /**
     * Subclassing TypeToken keeps the list's element type past erasure, so Gson builds typed DTOs
     * instead of generic maps.
     */
    private class AttachmentListToken : TypeToken<List<DeletedIxleTiaContentDto>>()
    private class LinkListToken : TypeToken<List<IxleTiaContentsDto>>()




    /**
     * Reads textBody as a list of attachment DTOs; any exception, such as malformed JSON or a
     * non-list body, gives null instead of throwing.
     */
    fun getAttachments(): List<DeletedIxleTiaContentDto>? {
        return try {
            Gson().fromJson(textBody, AttachmentListToken().type)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Same as getAttachments, for link DTOs, with the same null-on-failure rule.
     */
    fun getLinks(): List<IxleTiaContentsDto>? {
        return try {
            Gson().fromJson(textBody, LinkListToken().type)
        } catch (e: Exception) {
            null
        }
    }


    /**
     * Keeps the body items that belong to this interaction type and never returns an empty list.
     * For example, a VOICE interaction whose body holds a text item and a missed-call item yields
     * only the missed-call item.
     */
    val bodyItems: List<InteractionBodyItem>
        get() {
           // Used as a value with no else branch, so each new interaction type needs its own case
           // here.
           val b = when (type) {
               InteractionType.MESSAGE -> bodyAsList.filter {
                   it.type == ContentType.TEXT || it.type == ContentType.IMAGE ||
                           it.type == ContentType.VIDEO || it.type == ContentType.AUDIO
               }

               InteractionType.EMAIL -> bodyAsList.filter { it.type == ContentType.EMAIL }
               InteractionType.VOICE -> bodyAsList.filter {
                   it.type == ContentType.MISSED_CALL || it.type == ContentType.INCOMING_CALL ||
                           it.type == ContentType.OUTGOING_CALL || it.type == ContentType.AUDIO
               }

               InteractionType.TASK -> bodyAsList.filter { it.type == ContentType.TASK }
               InteractionType.NOTE -> bodyAsList.filter { it.type == ContentType.NOTE }
               // Web calls keep every item unfiltered.
               InteractionType.WEB_CALL -> bodyAsList
           }

            // An empty result becomes one placeholder TEXT item. Invalid JSON makes bodyAsList
            // return its own TEXT placeholder, which a MESSAGE keeps but an EMAIL filters out and
            // replaces with this one.
            return b.ifEmpty {
                listOf(
                    InteractionBodyItem(
                        type = ContentType.TEXT,
                        content = "Empty or Unsupported Content",
                        title = "Empty or Unsupported Content",
                        firstName = "",
                        lastName = ""
                    )
                )
            }
        }

    val contentType: ContentType
        get() {
            // Since bodyItems is never empty, this is the first kept item's type; the TEXT
            // fallback only guards a missing item or type.
            return bodyItems.firstOrNull()?.type ?: ContentType.TEXT
        }

    /**
     * Parses all of textBody with the shared gsonParser; any failure yields a single Invalid
     * Content TEXT item instead of throwing.
     */
    val bodyAsList: List<InteractionBodyItem>
        get() {
            return try {
                val listType: Type =
                    object : TypeToken<List<InteractionBodyItem>>() {}.type
                gsonParser.fromJson(textBody, listType)
            } catch (e: Exception) {

                listOf(
                    InteractionBodyItem(
                        type = ContentType.TEXT,
                        content = "Invalid Content",
                        title = "Invalid Content",
                        firstName = "ND",
                        lastName = "ND"
                    )
                )
            }
        }

}
