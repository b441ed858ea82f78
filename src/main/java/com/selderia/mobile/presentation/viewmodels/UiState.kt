/*
 * Models a screen value's load state as a sealed hierarchy, so an exhaustive `when` over it must
 * handle Idle, Loading, Refreshing, Success, Failure and Error. Success and Failure each add an
 * alias, value or data, so either name reads the data held.
 */
package com.selderia.mobile.presentation.viewmodels

import androidx.annotation.StringRes

/**
 * Load state of one piece of screen data. Success, Refreshing and Error keep the data they hold
 * under `data`; Failure keeps a previous value, if any, under `value`.
 */
sealed class UiState<out T> {
    object Idle : UiState<Nothing>()

    object Loading : UiState<Nothing>()

    data class Refreshing<out T>(val data: T) : UiState<T>()

    data class Success<out T>(val data: T) : UiState<T>() {
        val value: T get() = data
    }

    data class Failure<out T>(
        val isNetworkError: Boolean = false,
        val errorMessage: String = "",
        val value: T? = null,
        @StringRes val errorMessageStringId: Int? = null
    ) : UiState<T>() {
        /**
         * Builds a failure that is never flagged as a network error; its text is the throwable's
         * message, or empty when the throwable has none.
         */
        constructor(throwable: Throwable) : this(isNetworkError = false, errorMessage = throwable.message ?: "")

        val data: T? get() = value
    }

    data class Error<out T>(
        val message: String = "",
        val data: T? = null,
        @StringRes val errorMessageStringId: Int? = null
    ) : UiState<T>()
}
