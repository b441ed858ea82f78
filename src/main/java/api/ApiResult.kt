package api

/**
 * Unwrapped answer of the page-listing calls: the items sit under "data".
 */
data class ApiResult<T>(
    val data: T?,
)
