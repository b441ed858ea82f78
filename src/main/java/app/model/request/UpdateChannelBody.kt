/*
 * Plain request body with three private fields. It is not a data class, so equality, hashing and
 * the string form are written out by hand, and all three compare every field.
 */
package app.model.request

class UpdateChannelBody public constructor(private val FORWARD: String, private val channel_name: String,
private val RECORD: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateChannelBody) return false
        if (FORWARD != other.FORWARD) return false
        if (RECORD != other.RECORD) return false
        if (channel_name != other.channel_name) return false
        return true
    }

    override fun hashCode(): Int {
        var result = FORWARD.hashCode()
        // The Boolean adds 1 or 0. For example, if FORWARD hashes to h and RECORD is true, the
        // running value is h*31+1 before channel_name is mixed in.
        result = result * 31 + (if (RECORD) 1 else 0)
        result = result * 31 + channel_name.hashCode()
        return result
    }

    override fun toString(): String {
        return "UpdateChannelBody(FORWARD=$FORWARD, RECORD=$RECORD, channel_name=$channel_name)"
    }
}
