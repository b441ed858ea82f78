/*
 * Shows a padded row holding one full-width Go Back button that pops the navigation back stack
 * when tapped.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

@Composable
fun TaskScreenContent(
    navHostController: NavHostController
) {
    Row(modifier = Modifier.padding(8.dp)) {
        // The result of popBackStack is ignored, so a tap with nothing to pop has no further
        // effect.
        Button(
            onClick = { navHostController.popBackStack() },
            modifier = Modifier.fillMaxWidth()
        ) {
            Text("Go Back")
        }
    }
}
