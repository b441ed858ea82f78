/*
 * Draws a back-arrow icon button whose click pops the navigation back stack through
 * PopBackStackAction3; a new action object is built on each composition.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

internal class SettingsNavContent(private val navHostController: NavHostController) {
	@Composable
	operator fun invoke() {
		IconButton(onClick = PopBackStackAction3(navHostController)) {
			Icon(Icons.Filled.ArrowBack, contentDescription = null)
		}
	}
}
