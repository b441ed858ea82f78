/*
 * Dismiss callback for the mention dropdown; it only logs.
 */
package com.selderia.mobile.presentation.ui.screens.notes

import android.util.Log

class MentionDismissAction() : () -> Unit {
    override fun invoke() {
        Log.d("mentionSystem", "dismiss: ")

    }
}
