package com.selderia.mobile.presentation.ui.screens.settings.businesshours

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

/**
 * Composable function to display the back button of the business hours top bar.
 *
 * Clicking the button navigates up.
 *
 * @param navHostController The navigation controller for managing screen transitions.
 */
@Composable
fun BusinessHoursTopBarContent2(
      navHostController: NavHostController,
) {
      // Pressing back leaves without saving; unsaved edits are dropped.
      IconButton(
            onClick = { navHostController.navigateUp() },
      ) {
            // No content description is given, so screen readers announce the button without a
            // label.
            Icon(Icons.Filled.ArrowBack, contentDescription = null)
      }
}
