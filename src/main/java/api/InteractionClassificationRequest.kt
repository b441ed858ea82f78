package api

import com.google.gson.annotations.SerializedName

/**
 * Body of POST get_interaction_info.
 */
data class InteractionClassificationRequest(
    @SerializedName("interaction_id") val interactionId: String,
    @SerializedName("tenant_id") val tenantId: String,
)
