/*
 * Wraps the callback in a new lambda; calling this function invokes nothing.
 */
package com.selderia.mobile.presentation.ui.composables.schedulemessages

fun OpenScheduledMessagesAction(openScheduledMessagesListScreen: () -> Unit) = {
    openScheduledMessagesListScreen.invoke()
}
