/*
 * Draws the 24 dp back-arrow icon tinted with the theme's onPrimary colour, so it stays readable
 * on a primary-coloured top bar.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R

@Composable
fun BackIconContent() {
    // Screen readers announce the contentDescription "back" for this icon.
    Icon(painter = painterResource(id = R.drawable.back_arrow),
        contentDescription = "back",
        modifier = Modifier.size(24.dp),
        tint = MaterialTheme.colors.onPrimary)
}
