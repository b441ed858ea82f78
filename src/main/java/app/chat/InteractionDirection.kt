/*
 * Message direction enum that Gson maps from lowercase strings, plus a resolver based on the
 * sender.
 */
package app.chat

import com.google.gson.annotations.SerializedName

enum class InteractionDirection(private val value: String) {

    /**
     * Outgoing messages
     */
    @SerializedName("outgoing")
    OUTGOING("outgoing"),

    /**
     * Incoming messages
     */
    @SerializedName("incoming")
    INCOMING("incoming");

    companion object {

        fun resolve(currentUserId: String, senderId: String): InteractionDirection {

            // Exact, case-sensitive ID equality means the current user sent the message; any other
            // sender ID yields INCOMING.
            return if (currentUserId == senderId) {

                OUTGOING

            } else {

                INCOMING
            }

        }
    }

}
