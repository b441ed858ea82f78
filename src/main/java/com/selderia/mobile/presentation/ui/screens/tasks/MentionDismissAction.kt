package com.selderia.mobile.presentation.ui.screens.tasks

import android.util.Log

/**
 * Action for dismissing the mention screen
 */
object MentionDismissAction : Function0<Unit> {
    /**
     * Only logs; dismissing has no other effect here.
     */
    override fun invoke() {
        Log.d("mentionSystem", "dismiss: ")
    }
}
