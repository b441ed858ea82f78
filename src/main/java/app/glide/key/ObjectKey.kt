/*
 * Glide key whose identity is the wrapped value: equals and hashCode delegate to it, and the disk
 * cache digest is fed value.toString() encoded in Key.CHARSET.
 */
package app.glide.key

import com.bumptech.glide.load.Key
import com.bumptech.glide.util.Preconditions
import java.security.MessageDigest

/** [f_2] that wraps an [java.lang.Object]. */
class ObjectKey(@JvmField val value: Any) : Key {

    init {
        Preconditions.checkNotNull(value, "Argument must not be null")
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Unequal values whose toString output matches write identical bytes here.
        messageDigest.update(value.toString().toByteArray(Key.CHARSET))
    }

    override fun equals(other: Any?): Boolean {
        if (other is ObjectKey) {
            return value == other.value
        }
        return false
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "ObjectKey{" + "object=" + value + '}'
    }
}
