package com.selderia.mobile.data.network

import okhttp3.ResponseBody

/**
 * Outcome of a network call: either a value or a failure flagged as subscription-required, network
 * error, or carrying the HTTP code and body.
 */
sealed class Result<out T> {
  data class Success<T>(val value: T) : Result<T>() {
    /** The same value, under the name part of the callers use. */
    val data: T get() = value
  }
  data class Failure(val isSubscriptionRequired: Boolean = false, val isNetworkError: Boolean = false, val errorCode: Int? = null, val errorBody: ResponseBody? = null) : Result<Nothing>() {
    /** A failure carrying the HTTP code and body. */
    constructor(errorCode: Int?, errorBody: ResponseBody?) : this(false, false, errorCode, errorBody)

    /** A failure flagged as a network error or not, with the HTTP code and body. */
    constructor(isNetworkError: Boolean, errorCode: Int?, errorBody: ResponseBody?) : this(false, isNetworkError, errorCode, errorBody)
  }

  /**
   * Runs the matching callback and returns true for success, false for failure, so callers can
   * branch on the outcome.
   */
  fun handle(onSuccess: (Result.Success<@UnsafeVariance T>) -> Unit, onFailure: (Result.Failure) -> Unit) = when (this) {
    is Result.Success -> onSuccess(this).let { true }
    is Result.Failure -> onFailure(this).let { false }
  }

  suspend fun handleAsync(onSuccess: suspend (Result.Success<@UnsafeVariance T>) -> Unit, onFailure: suspend (Result.Failure) -> Unit) = when (this) {
    is Result.Success -> onSuccess(this)
    is Result.Failure -> onFailure(this)
  }

  /**
   * Both branches must yield the same type R, so a result can be folded into one value.
   */
  fun <R> map(mapSuccessResource: (Result.Success<@UnsafeVariance T>) -> R, mapFailedResource: (Result.Failure) -> R) = when (this) {
    is Result.Success -> mapSuccessResource(this)
    is Result.Failure -> mapFailedResource(this)
  }

  /**
   * Folds the result into one value with the matching branch; inline, so the branches may suspend
   * or return from the caller.
   */
  inline fun <R> fold(onSuccess: (Result.Success<@UnsafeVariance T>) -> R, onFailure: (Result.Failure) -> R): R = when (this) {
    is Result.Success -> onSuccess(this)
    is Result.Failure -> onFailure(this)
  }

  /** fold with the failure given as its HTTP code and body. */
  inline fun <R> fold(onSuccess: (Result.Success<@UnsafeVariance T>) -> R, onFailure: (errorCode: Int?, errorBody: ResponseBody?) -> R): R = when (this) {
    is Result.Success -> onSuccess(this)
    is Result.Failure -> onFailure(errorCode, errorBody)
  }

  /** map with the failure given as its HTTP code and body. */
  inline fun <R> map(onSuccess: (Result.Success<@UnsafeVariance T>) -> R, onFailure: (errorCode: Int?, errorBody: ResponseBody?) -> R): R = fold(onSuccess, onFailure)
}
