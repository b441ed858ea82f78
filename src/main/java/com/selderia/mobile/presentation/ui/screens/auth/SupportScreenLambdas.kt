/*
 * Stores the support screen title icon composable once, for reuse as a slot.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import androidx.compose.runtime.Composable

internal object SupportScreenLambdas {
    @JvmField
    val lambda1: @Composable () -> Unit = { SupportScreenTitleContent() }
}
