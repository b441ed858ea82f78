/*
 * Closes the menu by clearing expanded, then runs the edit callback; it fits anywhere a
 * no-argument click handler is expected.
 */
package com.selderia.mobile.presentation.ui.composables.items

import androidx.compose.runtime.MutableState
import android.util.Log

class EditMenuClickAction(private val onEditClicked : ( ) -> Unit, private val expanded : MutableState<Boolean>) : ( ) -> kotlin.Unit {
    override fun invoke() {
        Log.d("User Item Com", "Edit")
        expanded.value = false
        onEditClicked(
        )
    }

}
