/*
 * Draws the navigate_before drawable as a 24 dp Material Icon tinted with
 * MaterialTheme.colors.onBackground, so unlike the contact back icon it follows the active
 * Material theme's colors.
 */
package com.selderia.mobile.presentation.ui.screens.conversation

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R

internal object ConversationBackIcon {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(R.drawable.navigate_before),
            contentDescription = "back",
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colors.onBackground,
        )
    }
}
