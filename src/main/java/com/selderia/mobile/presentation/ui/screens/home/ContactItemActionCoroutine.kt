/*
 * Pointer-input coroutine for one contact row: a tap calls onContactClicked and a long press calls
 * onContactLongPress, both with the bound contact.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import contact.dto.Contact

class ContactItemActionCoroutine(
    private val onContactLongPress: (Contact) -> Unit,
    private val item: Contact,
    private val onContactClicked: (Contact) -> Unit,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(
        scope: PointerInputScope,
    ) {
        // A non-null onDoubleTap, even a no-op, makes a single tap wait out the double-tap timeout
        // before onTap fires.
        scope.detectTapGestures(
            onDoubleTap = PressOffsetNoOp,
            onLongPress = LongPressAction(onContactLongPress, item),
            onPress = NoOpSuspendAction(),
            onTap = ContactClickAction(onContactClicked, item),
        )
    }
}
