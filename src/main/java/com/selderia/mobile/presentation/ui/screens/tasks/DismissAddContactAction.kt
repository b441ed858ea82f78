/*
 * Writes a debug log line, then sets the shared exposed flag to false.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import android.util.Log
import androidx.compose.runtime.MutableState

class DismissAddContactAction(private val returnExposed: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        Log.d("AddContactScreen", "dismiss: ")
        returnExposed.value = false
    }
}
