/*
 * Draws the top bar's back arrow as a composable callable, whose IconButton pops the back stack
 * through NavigateBackAction3. The null contentDescription leaves the icon without an
 * accessibility label.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

class TopBarContent(private val navHostController: NavHostController) {
    
    @Composable
    operator fun invoke() {
        IconButton(onClick = NavigateBackAction3(navHostController)) {
            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
        }
    }
}
