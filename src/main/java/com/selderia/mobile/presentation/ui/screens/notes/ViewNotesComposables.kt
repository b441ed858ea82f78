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
        composableLambdaInstance(1537907330, false, ViewNotesTitleComposable) as @Composable () -> Unit
    
    /**
     * Back button composable
     */
    val backButton: @Composable () -> Unit =
        composableLambdaInstance(-1232778588, false, ViewNotesBackButtonComposable) as @Composable () -> Unit
    
    /**
     * Add button composable
     */
    val addButton: @Composable RowScope.() -> Unit =
        composableLambdaInstance(-444074124, false, ViewNotesAddButtonComposable) as @Composable RowScope.() -> Unit
}
