/*
 * Request body whose only JSON field, call_sid, holds the private constructor value.
 */
package api

import com.google.gson.annotations.SerializedName

class CallSidBody(
    @SerializedName("call_sid")
    private val callSidParent: String,
)
