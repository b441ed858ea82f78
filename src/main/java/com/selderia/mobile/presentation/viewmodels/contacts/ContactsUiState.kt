/*
 * A closed set of states for a contacts screen. Only Error and Message carry data.
 */
package com.selderia.mobile.presentation.viewmodels.contacts

/**
 * UI states of the contacts screens.
 */
sealed class ContactsUiState {
    object Idle : ContactsUiState()
    object Loading : ContactsUiState()
    object Success : ContactsUiState()
    object Dismissed : ContactsUiState()
    /**
     * Either field may be null, so a consumer must handle a resource id, raw text, both or
     * neither.
     */
    data class Error(val messageResourceId: Int?, val message: String?) : ContactsUiState()
    object Empty : ContactsUiState()
    class Message(val text: String) : ContactsUiState()
}
