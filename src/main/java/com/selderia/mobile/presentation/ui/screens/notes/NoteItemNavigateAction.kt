/*
 * Callback object that opens the note editor screen by navigating to its route when invoked.
 */
package com.selderia.mobile.presentation.ui.screens.notes

import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.Screen

class NoteItemNavigateAction(private val navHostController: NavHostController) :
    () -> Unit {
    override fun invoke() {
        navHostController.navigate(Screen.NoteEditor.route)
    }
}
