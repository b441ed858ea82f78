/*
 * Renders a single back icon at a fixed 24 dp size, tinted with the current MaterialTheme primary
 * color so it matches the rest of the themed UI.
 */
package com.selderia.mobile.presentation.ui.screens.notes

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Back icon composable
 */
internal object BackIconComposable {
    @Composable
    operator fun invoke() {
        // The drawable is chosen by a numeric resource id passed straight to painterResource, and
        // "back" is the text accessibility services read for it.
        Icon(
            modifier = Modifier.size(24.dp),
            painter = painterResource(id = 2131231009),
            contentDescription = "back",
            tint = MaterialTheme.colors.primary
        )
    }
}
