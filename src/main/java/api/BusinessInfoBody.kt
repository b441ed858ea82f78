package api

import com.google.gson.annotations.SerializedName

/**
 * Body of PUT onboarding/business_info.
 */
data class BusinessInfoBody(
    @SerializedName("business_name") val businessName: String,
    @SerializedName("full_name") val fullName: String,
    val industry: String,
    val role: String,
    @SerializedName("organization_size") val organizationSize: String,
)
