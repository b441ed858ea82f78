/*
 * Wraps an up-navigation arrow button in a class that holds its NavHostController, so a screen can
 * keep it and call it like a composable.
 */
package com.selderia.mobile.presentation.ui.screens.settings.businesshours

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

class BackButtonContent(
    private val navHostController: NavHostController
) {
    @Composable
    operator fun invoke() {
        // The Boolean returned by navigateUp is ignored here.
        IconButton(onClick = { navHostController.navigateUp() }) {
            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
    }
}
