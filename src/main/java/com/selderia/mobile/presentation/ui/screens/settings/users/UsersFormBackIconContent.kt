/*
 * Draws a 24 dp back-arrow icon from a drawable resource. It is tinted with the theme's onPrimary
 * colour to stand out on a primary-coloured bar.
 */
package com.selderia.mobile.presentation.ui.screens.settings.users

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R

object UsersFormBackIconContent {
    @Composable
    operator fun invoke() {
        // The size modifier fixes the icon at 24 dp whatever the drawable's own dimensions are.
        Icon(
            painter = painterResource(R.drawable.ic_arrow_back),
            contentDescription = "back",
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colors.onPrimary,
        )
    }
}
