/*
 * Handles taps on one image cell: a long press logs and calls onLongPress, and a tap passes the
 * image's content string to openImage.
 */
package com.selderia.mobile.presentation.ui.composables.conversation

import android.util.Log
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import app.interaction.InteractionBodyItem

suspend fun PointerInputScope.ImageInteractionGestureCoroutine(
    onLongPress: () -> Unit,
    openImage: (String, String) -> Unit,
    imageBody: InteractionBodyItem
) {
    detectTapGestures(
        onPress = { },
        onLongPress = {
            Log.d("myLog", "ImageInteraction long press")
            onLongPress()
        },
        onTap = {
            openImage(imageBody.content.toString(), "")
        },
        onDoubleTap = {
        }
    )
}
