/*
 * Renders an icon button that pops the navigation back stack when tapped, using the shared
 * navigation icon as its content.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

@Composable
internal fun BackButtonContent(
    navHostController: NavHostController,
) {
    IconButton(
        onClick = NavigateBackAction3(navHostController),
        content = SearchScreenComposables.navigationIcon,
    )
}
