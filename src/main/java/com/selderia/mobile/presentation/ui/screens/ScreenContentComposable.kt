/*
 * Returns a composable lambda that draws an icon button. Its click is NavigateBackAction bound to
 * the given controller, and its icon content comes from SearchScreenComposables.navigationIcon.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

fun ScreenContentComposable(navHostController: NavHostController): @Composable () -> Unit = {
        IconButton(
            onClick = NavigateBackAction(navHostController = navHostController),
            content = SearchScreenComposables.navigationIcon,
        )
}
