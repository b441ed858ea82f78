/*
 * Request body for BlockNumberApi.blockUnblockNumber; both ids are nullable, and blockStatus is a
 * required flag.
 */
package api

import com.google.gson.annotations.SerializedName

data class BlockContactBody(
    @SerializedName("contact_id")
    val contactId: String?,
    @SerializedName("unclassified_channel_id")
    val unclassifiedChannelId: String?,
    @SerializedName("block_status")
    val blockStatus: Boolean,
)
