package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.material.MaterialTheme
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R

/**
 * Back button content for contact sync settings screen
 */
object ContactSyncSettingsBackButtonContent {
    /**
     * Draws a different drawable from the import screen's back icon, at the same 24 dp size.
     */
    @Composable
    operator fun invoke() {
        // The tint cast assumes the value provided for K.b0_2.a_5 is a K.a0_2, and it throws
        // otherwise.
        Icon(
            painter = painterResource(R.drawable.ic_angle_small_left),
            contentDescription = "back",
            modifier = Modifier.size(24.dp),
            // tint taken from the current theme colors
            tint = MaterialTheme.colors.primary
        )
    }
}
