/*
 * Error payload with only a message field, which starts empty and is never assigned by any
 * constructor here.
 */
package app.interaction

class ErrorResponse {

    val message: String = ""

    @Override
    override fun toString(): String
    {
        return "ErrorResponse(message=$message)"
    }

    @Override
    override fun hashCode(): Int
    {
        // Hashes the message alone, matching equals below.
        return message.hashCode()
    }

    @Override
    override operator fun equals(other: Any?): Boolean
    {
        if (this === other)
            return true
        if (other !is ErrorResponse)
            return false
        return if (message != other.message) false else true
    }
}
