/*
 * All three states carry nullable data through the open base property, so callers can read
 * response.data without matching the state. Only ResourceError adds a cause, and Loading and Error
 * default their data to null.
 */
package com.selderia.mobile.data.network

/**
 * State of a cached network-bound resource: the cached value while loading, the fresh value on
 * success, or the failure with whatever cached value is still at hand.
 */
sealed class NetworkResponse<out T>(open val data: T?) {
    data class ResourceLoading<out T>(override val data: T? = null) : NetworkResponse<T>(data)

    data class ResourceSuccess<out T>(override val data: T?) : NetworkResponse<T>(data)

    data class ResourceError<out T>(val throwable: Throwable, override val data: T? = null) : NetworkResponse<T>(data)
}

/** The same resource state under its shorter name. */
typealias Resource<T> = NetworkResponse<T>
