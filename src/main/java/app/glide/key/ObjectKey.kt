package app.glide.key

import E3.f_2
import java.security.MessageDigest
import kotlin.jvm.internal.I_2

/** [f_2] that wraps an [java.lang.Object]. */
class ObjectKey(@JvmField val value: Any) : f_2 {

    init {
        I_2.m(value, "Argument must not be null")
    }

    override fun b(messageDigest: MessageDigest) {
        // The digest uses toString, so unequal values with identical strings produce the same
        // digest.
        messageDigest.update(value.toString().toByteArray(f_2.a))
    }

    /**
     * Equality and hash delegate to value, so keys wrapping equal objects are interchangeable.
     */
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
