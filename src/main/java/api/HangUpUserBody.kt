/*
 * Gson body that names a call by call_sid and names the participant to hang up, sent under the key
 * name.
 */
package api

import com.google.gson.annotations.SerializedName

class HangUpUserBody(
    @SerializedName("call_sid") private val callSidParent: String,
    @SerializedName("name") private val userToHangUpName: String
)
