/*
 * Holds one rotary scroll step as vertical and horizontal pixel deltas plus an uptime stamp, with
 * equality, hashing and text built from all three fields.
 */
package input.rotary


public class RotaryScrollEvent(
    @JvmField public val verticalScrollPixels: Float,
    @JvmField public val horizontalScrollPixels: Float,
    @JvmField public val uptimeMillis: Long
) {
    override fun equals(other: Any?): Boolean {
        if (other is RotaryScrollEvent) {
            if (other.verticalScrollPixels == verticalScrollPixels &&
                other.horizontalScrollPixels == horizontalScrollPixels &&
                other.uptimeMillis == uptimeMillis
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Uses the usual multiply-by-31 combination: an event of (0f, 0f, 5) hashes to (0 * 31 + 0) *
     * 31 + 5 = 5.
     */
    override fun hashCode(): Int {
        val partial = verticalScrollPixels.hashCode() * 31
        val combined = (partial + horizontalScrollPixels.hashCode()) * 31
        return uptimeMillis.hashCode() + combined
    }

    /**
     * The fields are joined with commas and no spaces.
     */
    override fun toString(): String {
        return "RotaryScrollEvent(verticalScrollPixels=" + verticalScrollPixels +
            ",horizontalScrollPixels=" + horizontalScrollPixels + ",uptimeMillis=" + uptimeMillis + ")"
    }
}
