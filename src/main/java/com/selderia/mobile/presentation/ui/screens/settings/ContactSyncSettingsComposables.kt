package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Composable functions for ContactSyncSettingsScreen components
 * These are used as parameters for reusable composables
 */
object ContactSyncSettingsComposables {
    
    /**
     * Title content for contact sync settings screen
     */
    val lambda1: @Composable (() -> Unit) = { ContactSyncSettingsTitleContent() }
    
    /**
     * Back button content for contact sync settings screen
     */
    val lambda2: @Composable (() -> Unit) = { ContactSyncSettingsBackButtonContent() }
    
    /**
     * First action button content (device contacts)
     */
    val lambda3: @Composable RowScope.() -> Unit = { ContactSyncSettingsFirstButtonContent() }
    
    /**
     * Second action button content (Outlook contacts)
     */
    val lambda4: @Composable RowScope.() -> Unit = { ContactSyncSettingsSecondButtonContent() }
}
