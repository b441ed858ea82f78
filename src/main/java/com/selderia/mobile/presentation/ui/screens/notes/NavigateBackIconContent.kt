/*
 * Draws a back-arrow icon button for the notes top bar; each tap pops the current entry off the
 * given controller's back stack, returning to the destination below it.
 */
package com.selderia.mobile.presentation.ui.screens.notes

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

@Composable
fun NavigateBackIconContent(navHostController: NavHostController) {
    IconButton(
        onClick = {
            navHostController.popBackStack()
        },
        content = {
            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
        },
    )
}
