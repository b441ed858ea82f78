/*
 * Stores the auth screen's composable pieces once in object fields, so every recomposition passes
 * the same lambda instances into slot parameters.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object AuthScreenLambdas {
    @JvmField
    val lambda1: @Composable () -> Unit = { AuthScreenTitleText() }
    @JvmField
    val lambda2: @Composable () -> Unit = { AuthScreenBackIcon() }
    /**
     * Takes a RowScope receiver, as Row-based content slots require.
     */
    @JvmField
    val lambda3: @Composable RowScope.() -> Unit = { AuthScreenButtonText() }
    @JvmField
    val lambda4: @Composable () -> Unit = { AuthScreenSubtitleText() }
    @JvmField
    val lambda5: @Composable () -> Unit = { AuthScreenColumnContent() }
}
