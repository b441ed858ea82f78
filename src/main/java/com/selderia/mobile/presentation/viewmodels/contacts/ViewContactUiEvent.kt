package com.selderia.mobile.presentation.viewmodels.contacts

/** One-off events of the view-contact screen. */
sealed class ViewContactUiEvent {
    /**
     * An error to show: code is the HTTP response code or a string resource id, message the
     * server's message if it sent one.
     */
    data class Error(val code: Int, val message: String?) : ViewContactUiEvent()

    data class Message(val text: String) : ViewContactUiEvent()
}
