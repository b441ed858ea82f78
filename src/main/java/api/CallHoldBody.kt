/*
 * Gson request body that names a call by call_sid, plus a participant name and the on_hold flag.
 */
package api

import com.google.gson.annotations.SerializedName

class CallHoldBody(
    @SerializedName("call_sid") private val callSidParent: String,
    @SerializedName("name") private val name: String,
    @SerializedName("on_hold") private val onHold: Boolean
)
