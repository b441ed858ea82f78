/*
 * Draws a 24 dp back arrow from the Material icon set, tinted onPrimary to contrast with a
 * primary-coloured top bar.
 */
package com.selderia.mobile.presentation.ui.screens.settings.users

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object UsersScreenBackIconContent {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "back",
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colors.onPrimary,
        )
    }
}
