package com.selderia.mobile.presentation.ui.screens.settings

import S2.NavHostController
import androidx.compose.runtime.Composable
import A.Arrangement
import A.Row
import A.fillMaxWidth
import A.padding
import M0.dp
import a0.Alignment
import a0.Modifier
import K.Button

/**
 * Bottom bar with 8dp padding that holds a single full-width button running UpButtonAction.
 */
@Composable
internal fun BottomBarContent(navHostController: NavHostController) {
    val modifier = Modifier.padding(8.dp)
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // The button fills the row's width, so the row's Center arrangement doesn't change where
        // it sits.
        Button(
            onClick = UpButtonAction(navHostController),
            modifier = Modifier.fillMaxWidth(),
            content = SettingsComposables.lambda_4,
        )
    }
}
