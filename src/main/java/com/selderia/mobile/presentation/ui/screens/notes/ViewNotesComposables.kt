package com.selderia.mobile.presentation.ui.screens.notes

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Composable lambda definitions for ViewNotesScreen
 */
@Suppress("FunctionName")
internal object ViewNotesComposables {
    
    /**
     * Title composable
     */
    val title: @Composable () -> Unit =
        { ViewNotesTitleComposable() }
    
    /**
     * Back button composable
     */
    val backButton: @Composable () -> Unit =
        { ViewNotesBackButtonComposable() }
    
    /**
     * Add button composable
     */
    val addButton: @Composable RowScope.() -> Unit =
        { ViewNotesAddButtonComposable(this) }
}
