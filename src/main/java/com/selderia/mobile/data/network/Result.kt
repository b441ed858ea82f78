package com.selderia.mobile.data.network

import okhttp3.ResponseBody

/**
 * Outcome of a network call: either a value or a failure flagged as subscription-required, network
 * error, or carrying the HTTP code and body.
 */
sealed class Result<out T> {
  data class Success<T>(val value: T) : Result<T>()
  data class Failure(val isSubscriptionRequired: Boolean = false, val isNetworkError: Boolean = false, val errorCode: Int? = null, val errorBody: ResponseBody? = null) : Result<Nothing>()

  /**
   * Runs the matching callback and returns true for success, false for failure, so callers can
   * branch on the outcome.
   */
  fun handle(onSuccess: (Result.Success<T>) -> Unit, onFailure: (Result.Failure) -> Unit) = when (this) {
    is Result.Success -> onSuccess(this).let { true }
    is Result.Failure -> onFailure(this).let { false }
  }

  suspend fun handleAsync(onSuccess: suspend (Result.Success<T>) -> Unit, onFailure: suspend (Result.Failure) -> Unit) = when (this) {
    is Result.Success -> onSuccess(this)
    is Result.Failure -> onFailure(this)
  }

  /**
   * Both branches must yield the same type R, so a result can be folded into one value.
   */
  fun <R> map(mapSuccessResource: (Result.Success<T>) -> R, mapFailedResource: (Result.Failure) -> R) = when (this) {
    is Result.Success -> mapSuccessResource(this)
    is Result.Failure -> mapFailedResource(this)
  }
}
