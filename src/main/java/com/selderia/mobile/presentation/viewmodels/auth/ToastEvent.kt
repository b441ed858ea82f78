/*
 * Event carrying a message for a toast; ShowToastMessage is its only case.
 */
package com.selderia.mobile.presentation.viewmodels.auth

sealed class ToastEvent {
    data class ShowToastMessage(val message: String) : ToastEvent()
}
