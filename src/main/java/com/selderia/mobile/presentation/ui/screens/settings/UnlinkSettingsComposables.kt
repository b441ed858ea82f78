package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Composable functions for UnlinkSettingsScreen components
 * These are used as parameters for reusable composables
 */
object UnlinkSettingsComposables {
    
    /**
     * Back button content for unlink settings screen
     */
    val lambda1: @Composable (() -> Unit) = { UnlinkBackButtonContent() }
    
    /**
     * Cancel button content for unlink settings screen
     */
    val lambda2: @Composable RowScope.() -> Unit = { UnlinkCancelButtonContent() }
    
    /**
     * Unlink button content for unlink settings screen
     */
    val lambda3: @Composable RowScope.() -> Unit = { UnlinkConfirmButtonContent() }
}
