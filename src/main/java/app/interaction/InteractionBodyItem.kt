package app.interaction

import com.google.gson.annotations.SerializedName
import models.TaskStatus

/**
 * Parsed from text_body. The hyphenated "answered-by" key must match the payload exactly, and
 * content is Any? because its shape depends on type.
 */
data class InteractionBodyItem(
    @SerializedName("content_type") val type: ContentType,
    val content: Any?,
    val title: String,
    val status: TaskStatus? = null,
    @SerializedName("task_id") val taskId: Int? = null,
    @SerializedName("firstname") val firstName: String,
    @SerializedName("lastname") val lastName: String,
    @SerializedName("answered-by") val answeredBy: String? = null,
    val thumbnail: String? = null,
    @SerializedName("call_duration") val callDuration: Double? = null,
)

/**
 * A body item of a message composed on this device (text, or an image by its local URI): no task,
 * author or call data. The file name becomes the item's title; an empty thumbnail URL means none.
 */
fun InteractionBodyItem(
    type: ContentType,
    content: Any?,
    url: String,
    thumbnailUrl: String,
    fileName: String,
): InteractionBodyItem = InteractionBodyItem(
    type = type,
    content = content ?: url,
    title = fileName,
    firstName = "",
    lastName = "",
    thumbnail = thumbnailUrl.ifEmpty { null },
)
