/*
 * Holds the composable lambdas the notes screen passes into slot parameters, each one wrapping a
 * composable object above. Because they are properties of an object, each lambda is created once
 * and reused.
 */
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
    val backIcon: @Composable () -> Unit =
        { BackIconComposable() }
    
    /**
     * The RowScope receiver is forwarded as this, matching the content slot type that TextButton
     * expects.
     */
    val submitButton: @Composable RowScope.() -> Unit =
        { SubmitButtonComposable(this) }
    
    val emptyContent: @Composable (PaddingValues) -> Unit =
        { EmptyContentComposable(it) }
}
