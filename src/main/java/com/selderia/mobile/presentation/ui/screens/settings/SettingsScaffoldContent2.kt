/*
 * Supplies a back-arrow icon button for settings top bars that pops the back stack through
 * PopBackStackAction2.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

import androidx.navigation.NavHostController

/**
 * Returns a composable lambda so it can be passed as TopAppBar's navigationIcon slot.
 */
fun SettingsScaffoldContent2(navHostController: NavHostController): @Composable () -> Unit = {
    IconButton(
        onClick = PopBackStackAction2(navHostController),
    ) {
        // With a null contentDescription, accessibility services get no label for this icon.
        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
    }
}
