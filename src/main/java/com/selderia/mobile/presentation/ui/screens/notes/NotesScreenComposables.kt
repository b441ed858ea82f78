package com.selderia.mobile.presentation.ui.screens.notes

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Composable lambdas for the notes screen
 */
@Suppress("FunctionName")
internal object NotesScreenComposables {
    /**
     * Each key passed to composableLambdaInstance must stay fixed and unique, so that
     * recomposition can match these singletons to their groups.
     */
    val backIcon: @Composable () -> Unit =
        composableLambdaInstance(-1015107516, false, BackIconComposable) as @Composable () -> Unit
    
    /**
     * This is used as the TextButton content in NotesTopAppBarContent, so its RowScope receiver
     * has to match that slot.
     */
    val submitButton: @Composable RowScope.() -> Unit =
        composableLambdaInstance(-426443500, false, SubmitButtonComposable) as @Composable RowScope.() -> Unit
    
    /**
     * Fills a PaddingValues content slot without drawing anything, and ignores the padding it is
     * given.
     */
    val emptyContent: @Composable (PaddingValues) -> Unit =
        composableLambdaInstance(-209664865, false, EmptyContentComposable) as @Composable (PaddingValues) -> Unit
}
