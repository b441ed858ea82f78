/*
 * Request body for creating a task; snake_case properties serialize as written, and SerializedName
 * maps the camelCase ones to snake_case keys.
 */
package api

import com.google.gson.annotations.SerializedName

class CreateTaskBody(
    private val channel_id: String?,
    private val title: String,
    private val description: String,
    private val assigned_to: String,
    private val attachments: List<BodyAttachment>,
    @SerializedName("channel_value") private val channelValue: String?,
    @SerializedName("channel_type") private val channelType: String?,
    @SerializedName("contact_id") private val contactId: String?,
    private val inline: Boolean

)
