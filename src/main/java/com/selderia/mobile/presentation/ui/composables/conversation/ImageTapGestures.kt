/*
 * Turns taps on an image into callbacks: a tap opens the item's content, and a long press logs and
 * then runs the caller's handler.
 */
package com.selderia.mobile.presentation.ui.composables.conversation

import android.util.Log
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import app.interaction.InteractionBodyItem

private suspend fun PointerInputScope.ImageTapGestures(
    onLongPress: () -> Unit,
    openImage: (String, String) -> Unit,
    interactionBodyItem: InteractionBodyItem
) {
    // The double-tap and press handlers are empty, so only a tap or a long press has any effect.
    detectTapGestures(
        onDoubleTap = { /* Called on Double Tap */ },
        onLongPress = {
            Log.d("myLog", "ImageInteraction long press")
            onLongPress()
        },
        onTap = { openImage("${interactionBodyItem.content}", "") },
        onPress = { /* Called when the gesture starts */ }
    )
}
