/*
 * Whether an interaction came in or went out, with its wire string.
 */
package app.interaction

import com.google.gson.annotations.SerializedName

enum class Direction (val value: String){
    @SerializedName("inbound") INBOUND("inbound"),
    @SerializedName("outbound") OUTBOUND("outbound");

    companion object
}
