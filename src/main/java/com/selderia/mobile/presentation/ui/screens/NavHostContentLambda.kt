package com.selderia.mobile.presentation.ui.screens

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

/**
 * Icon button content whose click is handled by [BackNavigationContent].
 */
fun NavHostContentLambda(
    navHostController: NavHostController,
): @Composable () -> Unit = {
    val content = NavigateBackAction4(navHostController)

    IconButton(
        onClick = content,
        content = NavigationContents.navigationIcon,
    )
}
