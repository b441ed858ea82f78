/*
 * Shows an empty icon button whose click runs PopBackStackAction with the given navigation
 * controller.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

@Composable
fun BackButtonContent2(navHostController: NavHostController): Unit {
    IconButton(onClick = PopBackStackAction(navHostController)) {}
}
