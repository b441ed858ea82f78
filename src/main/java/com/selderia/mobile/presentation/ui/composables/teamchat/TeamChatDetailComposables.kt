/*
 * Holds one empty composable lambda in a static field.
 */
package com.selderia.mobile.presentation.ui.composables.teamchat

import androidx.compose.runtime.Composable

object TeamChatDetailComposables {
    @JvmField
    var lambda1: @Composable () -> Unit = {}
}
