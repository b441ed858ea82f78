/*
 * Carries one user attribute record, where attributeValue is the only property readable from
 * outside.
 */
package app.notification

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key missing from the JSON leaves that property null.
 */
data class PreferredPhoneNumberResponse(

    @SerializedName("attribute_name") private val attributeName: String? = null,
    @SerializedName("attribute_value") val attributeValue: String? = null,
    @SerializedName("created_dt") private val createdDt: String? = null,
    @SerializedName("updated_dt") private val updatedDt: String? = null,
    @SerializedName("user_attribute_id") private val userAttributeID: Long? = null,
    @SerializedName("user_id") private val userID: String? = null
)
