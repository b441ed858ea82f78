/*
 * Keeps the two create-account button labels as RowScope lambdas, and a composable showing
 * CreateUserFromInviteScreen, each stored once so callers reuse the same instances.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ButtonLabelLambdas {
    @JvmField
    val lambda1: @Composable RowScope.() -> Unit = { FirstButtonLabelContent() }
    @JvmField
    val lambda2: @Composable RowScope.() -> Unit = { SecondButtonLabelContent() }
    @JvmField
    val lambda3: @Composable () -> Unit = { EmptyNavHostContent() }
}
