/*
 * Delivery and read states for chat messages, each carrying the lowercase string it is serialized
 * as. Gson maps JSON strings to entries through the annotations, while fromValue offers a manual
 * lookup that never fails.
 */
package app.chat

import com.google.gson.annotations.SerializedName

@Suppress("EnumEntryName")
enum class MessageStatus(val value: String) {

    @SerializedName("read")
    READ("read"),

    @SerializedName("sending")
    SENDING("sending"),

    @SerializedName("failed")
    FAILED("failed"),

    @SerializedName("sent")
    SENT("sent"),

    @SerializedName("unread")
    UNREAD("unread"),

    @SerializedName("ringing")
    RINGING("ringing"),

    @SerializedName("received")
    RECEIVED("received"),

    @SerializedName("undelivered")
    UNDELIVERED("undelivered"),

    @SerializedName("deleted")
    DELETED("deleted"),

    @SerializedName("'other'")
    OTHER("other");

    companion object {

        /**
         * Case-sensitive match on value; any unmatched input, e.g. "READ" or an empty string,
         * returns OTHER instead of throwing.
         */
        fun fromValue(value: String): MessageStatus {

            return when (value) {

                READ.value -> READ

                SENDING.value -> SENDING

                FAILED.value -> FAILED

                SENT.value -> SENT

                UNREAD.value -> UNREAD

                RINGING.value -> RINGING

                RECEIVED.value -> RECEIVED

                UNDELIVERED.value -> UNDELIVERED

                DELETED.value -> DELETED

                OTHER.value -> OTHER

                else -> OTHER
            }

        }

    }
}
