/*
 * Long-press handler that writes a debug log line, then passes its bound contact to
 * onContactLongPress and ignores the press offset.
 */
package com.selderia.mobile.presentation.ui.screens.home

import android.util.Log
import androidx.compose.ui.geometry.Offset
import contact.dto.Contact

class LongPressAction(
    private val onContactLongPress: (Contact) -> Unit,
    private val item: Contact,
) : (Offset) -> Unit {
    override fun invoke(p1: Offset) {
        Log.d("myLog", " ContactsListComposable contact long press")
        onContactLongPress(item)
    }
}
