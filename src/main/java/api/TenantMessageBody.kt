/*
 * Gson body for a message to a tenant. tenantId is sent as to_tenant and msgId as msg_id.
 */
package api

import com.google.gson.annotations.SerializedName

class TenantMessageBody (
    @SerializedName("msg_id") private val msgId: Long,
    private val message: String,
    @SerializedName("to_tenant") private val tenantId: String )
