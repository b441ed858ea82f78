package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

/** Composable row with a full-width button that acts on the navigation controller. */
fun NavigationContent(
    navHostController: NavHostController,
): @Composable () -> Unit = {
    // Row
    Row(
        modifier = Modifier.padding(24.dp),
        horizontalArrangement = Arrangement.Center,
    ) {
        // The button fills the whole row width inside the 24 padding.
        // The action is not remembered, so a new instance is made on each recomposition.
        Button(
            onClick = NavigateUpAction2(navHostController),
            modifier = Modifier.fillMaxWidth(1.0f),
            content = ButtonLambdas.lambda4,
        )
    }
}
