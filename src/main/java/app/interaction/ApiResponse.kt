/*
 * Immutable API result holding a success flag, a status code, typed results and a message.
 * Equality and hashing cover all four fields, including the private message.
 */
package app.interaction

class ApiResponse<T>(val success: Boolean, val status: Int, val results: T, private val message: String) {

    @Override
    override fun toString(): String
    {
        return "ApiResponse(success=$success, status=$status, results=$results, message=$message)"
    }

    @Override
    override fun hashCode(): Int
    {
        // Starts at 31 for success and 0 for failure, then adds each field and multiplies by 31
        // again. Null results add 0.
        var result = (if (success) 1 else 0) * 31
        result = (result + Integer.hashCode(status)) * 31
        result = (result + (results?.hashCode() ?: 0)) * 31
        return result + message.hashCode()
    }

    @Override
    override operator fun equals(other: Any?): Boolean
    {
        if (this === other)
            return true
        if (other !is ApiResponse<*>)
            return false
        if (success != other.success)
            return false
        if (status != other.status)
            return false
        if (results != other.results)
            return false
        return if (message != other.message) false else true
    }
}
