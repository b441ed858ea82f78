package com.selderia.mobile.presentation.viewmodels

import androidx.annotation.StringRes
import okhttp3.ResponseBody

sealed class UiResult<out T> {
    object Idle : UiResult<Nothing>()

    object Loading : UiResult<Nothing>()

    data class Refreshing<out T>(val value: T? = null) : UiResult<T>() {
        /** The same value; callers read it under either name. */
        val data: T? get() = value
    }

    data class Success<out T>(val value: T?) : UiResult<T>() {
        /** The same value; callers read it under either name. */
        val data: T? get() = value
    }

    /**
     * Failure can keep a previous value and may carry a string resource id alongside or instead of
     * the raw message.
     */
    data class Failure<out T>(
        val isNetworkError: Boolean,
        val errorMessage: String = "",
        val value: T? = null,
        @StringRes val errorMessageStringId: Int? = null,
        val errorBody: ResponseBody? = null
    ) : UiResult<T>() {
        /** The same value; callers read it under either name. */
        val data: T? get() = value
    }

    /**
     * Idle and Loading carry no value, so they give null; Refreshing, Success and Failure hand
     * back whatever value they hold, which may also be null.
     */
    fun valueOrNull(): T? = when (this) {
        is Success -> value
        is Failure -> value
        is Refreshing -> value
        else -> null
    }
}
