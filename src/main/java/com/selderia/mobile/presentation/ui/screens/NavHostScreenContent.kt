/*
 * Provides a top bar's navigation icon as a composable function object. It shows an arrow-back
 * icon button whose click calls navigateUp on the held controller through NavigateBackAction5.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

/** Top bar navigation icon button that navigates up. */
class NavHostScreenContent(private val navHostController: NavHostController) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val onBackAction = NavigateBackAction5(navHostController)
        IconButton(onClick = onBackAction) {
            // Because contentDescription is null, accessibility services get no label for this
            // icon.
            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
        }
    }
}
