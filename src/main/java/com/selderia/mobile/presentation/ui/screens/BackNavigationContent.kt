/*
 * Builds a composable lambda that shows a back-arrow icon button, which pops the navigation back
 * stack when tapped.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.NavHostController
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

/**
 * A new NavigateBackAction4 bound to the given controller is created each time the returned lambda
 * composes.
 */
internal fun BackNavigationContent(navHostController: NavHostController): @Composable () -> Unit = {
    IconButton(
        onClick = NavigateBackAction4(navHostController)
    ) {
        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
    }
}
