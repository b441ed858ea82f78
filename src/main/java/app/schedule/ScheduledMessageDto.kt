/*
 * Gson maps the JSON keys named in each SerializedName onto these properties, so renaming a
 * property leaves parsing unchanged while editing an annotation string changes the expected key.
 * msg_data arrives as one string, and userTimezone is the only nullable property.
 */
package app.schedule

import app.model.ChannelType
import app.model2.MessageSender
import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

data class ScheduledMessageDto(
    @SerializedName("celery_task_id")
    var taskId: String,

    @SerializedName("channel_type")
    var channelType: ChannelType,

    @SerializedName("channel_value")
    var channelValue: String,

    @SerializedName("created_dt")
    var createdDt: LocalDateTime,

    //Message Content
    @SerializedName("msg_data")
    var messageData: String,

    @SerializedName("id")
    var messageId: Int,

    @SerializedName("send_at")
    var sendAt: LocalDateTime,

    @SerializedName("send_to")
    var sendTo: String,

    @SerializedName("tenant_id")
    var tenantId: String,

    @SerializedName("updated_dt")
    var updatedDt: LocalDateTime,

    @SerializedName("user_id")
    var userId: String,

    @SerializedName("user_timezone")
    var userTimezone: String?,

    @SerializedName("user_data")
    var userData: MessageSender,
)
