/*
 * Signals sent through bottomSheetEventChannel to show or hide the bottom sheet.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

sealed class ConversationEvent {
    object Show : ConversationEvent()

    object Hide : ConversationEvent()
}
