/*
 * Defines the one-off events the snippets screen receives, currently error messages.
 */
package com.selderia.mobile.presentation.viewmodels.snippets

import androidx.annotation.StringRes

sealed class SnippetsViewEvent {
    class ErrorEvent(@StringRes val errorMessageId: Int) : SnippetsViewEvent()
}
