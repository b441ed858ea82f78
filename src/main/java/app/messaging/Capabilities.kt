/*
 * Holds three private flags that no member here writes, so they stay false unless set by
 * reflection; equals, hashCode and toString cover all three.
 */
package app.messaging

class Capabilities {
    private var MMS: Boolean = false
    private var SMS: Boolean = false
    private var voice: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Capabilities) return false

        if (MMS != other.MMS) return false
        if (SMS != other.SMS) return false
        if (voice != other.voice) return false

        return true
    }

    override fun hashCode(): Int {
        // Flags enter as 1 or 0: MMS alone hashes to 961, SMS alone to 31, and voice alone to 1.
        var result = if (MMS) 1 else 0
        result = 31 * result + (if (SMS) 1 else 0)
        result = 31 * result + (if (voice) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "Capabilities(MMS=$MMS, SMS=$SMS, voice=$voice)"
    }
}
