package app.contact

import com.google.gson.annotations.SerializedName

/**
 * A note as the notes endpoints return it (the backend names it after the contact it belongs to).
 * content is the note's JSON list of inline items, kept as text.
 */
data class Contact(
    val id: Int,
    val content: String,
    val title: String?,
    val position: Int?,
    @SerializedName("contact_id") val contactId: String?,
    @SerializedName("user_id") val userId: String?,
    @SerializedName("created_dt") val createdAt: String?,
    @SerializedName("updated_dt") val updatedAt: String?,
)
