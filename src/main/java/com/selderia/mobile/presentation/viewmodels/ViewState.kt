/*
 * View states: empty, or a change-password error carrying its message.
 */
package com.selderia.mobile.presentation.viewmodels

sealed class ViewState {
    object Empty : ViewState()
    data class ChangePasswordError(val message: String) : ViewState()
}
