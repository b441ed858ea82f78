package exceptions

/**
 * A request the server answered with an HTTP error status (as opposed to a request that never got
 * an answer: no connection, timeout). [code] is the HTTP status, [errorBody] the raw error body.
 */
class ServerErrorException(
    val code: Int,
    val errorBody: String? = null,
    cause: Throwable? = null,
) : Exception("Server error $code", cause)
