/*
 * Reshapes Result values. toResult unwraps an ApiResponse to its results field, and the two handle
 * functions route a Result to a success or failure callback.
 */
package com.selderia.mobile.data.repositories

import app.interaction.ApiResponse
import com.selderia.mobile.data.network.Result

/**
 * A Failure passes through as is. A Success whose results is null becomes a Failure with errorCode
 * 500.
 */
fun <T> Result<ApiResponse<T>>.toResult(): Result<T> =
    when (this) {
        is  Result.Failure -> this
        is Result.Success -> this.value.results?.let {
            Result.Success(it)
        } ?: Result.Failure(errorCode = 500)
    }

/**
 * Outer [result] has not been handled yet, pass it to function to handle failure using [onFailure]
 * and success etc using [onSuccess]
 */

suspend fun <T, J> handleAsyncAndReturnNewResource(
    result: Result<T>,
    onSuccess: suspend (Result.Success<T>) -> Result<J>,
    onFailure: suspend (result: Result.Failure) -> Result.Failure
): Result<J> = when (result) {
    is Result.Failure -> onFailure(result)
    is Result.Success -> onSuccess(result)
}

/**
 * Like handleAsyncAndReturnNewResource, but the success callback must keep the same value type T.
 */
suspend fun <T> handleAsyncAndReturnResource(
    result: Result<T>,
    onSuccess: suspend (Result.Success<T>) -> Result<T>,
    onFailure: suspend (result: Result.Failure) -> Result.Failure
) = when (result) {
    is Result.Failure -> onFailure(result)
    is Result.Success -> onSuccess(result)
}

private const val TAG = "InlineNotesRepository"
