/*
 * Authentication error payload of a message, a success flag and a status. All three fields take
 * part in equality and hashing.
 */
package app.interaction

class AuthErrorResponse(val message: Message, private val success: Boolean, private val status: Int) {

    @Override
    override fun toString(): String
    {
        return "AuthErrorResponse(message=$message, success=$success, status=$status)"
    }

    @Override
    override operator fun equals(other: Any?): Boolean
    {
        if (this === other)
            return true
        if (other !is AuthErrorResponse)
            return false
        if (message != other.message)
            return false
        if (success != other.success)
            return false
        return if (status != other.status) false else true
    }

    @Override
    override fun hashCode(): Int
    {
        // For example, with success false and status 401, the result is message.hashCode()*31*31 +
        // 401.
        val result = (message.hashCode() * 31 + (if (success) 1 else 0)) * 31
        return result + Integer.hashCode(status)
    }
}
