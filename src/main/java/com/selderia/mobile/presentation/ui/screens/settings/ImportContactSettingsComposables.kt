package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Composable functions for ImportContactSettingsScreen components
 * These are used as parameters for reusable composables
 */
object ImportContactSettingsComposables {
    
    /**
     * Title content for import contact settings screen
     */
    val lambda1: @Composable (() -> Unit) = { ImportContactSettingsTitleContent() }
    
    /**
     * Back button content for import contact settings screen
     */
    val lambda2: @Composable (() -> Unit) = { ImportContactSettingsBackButtonContent() }
    
    /**
     * First action button content (device contacts)
     */
    val lambda3: @Composable RowScope.() -> Unit = { ImportContactSettingsFirstButtonContent() }
    
    /**
     * Second action button content (Outlook contacts)
     */
    val lambda4: @Composable RowScope.() -> Unit = { ImportContactSettingsSecondButtonContent() }
}
