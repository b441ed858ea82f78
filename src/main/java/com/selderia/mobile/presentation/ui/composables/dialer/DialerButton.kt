/*
 * Draws one round dialer key: a flat circular button showing the key's label in the theme's
 * secondary color on its primary color, and passes taps straight to onClick.
 */
package com.selderia.mobile.presentation.ui.composables.dialer

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

@Composable
fun DialerButton(modifier: Modifier = Modifier, number: String, onClick: () -> Unit) {
    // The caller's modifier comes first, so the size caps and the 1:1 ratio apply inside whatever
    // space it grants. Because matchHeightConstraintsFirst is true, the side is taken from the
    // available height: a 60dp tall slot gives a 60dp square unless the cap is smaller.
    Button(
        onClick = onClick,
        // Square button capped at the dialer button dimension resource
        modifier = modifier
            .heightIn(0.dp, dimensionResource(2131165344))
            .widthIn(0.dp, dimensionResource(2131165344))
            .aspectRatio(1f, true),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.primary),
        content = {
            Text(
                text = number,
                color = MaterialTheme.colors.secondary,
                style = MaterialTheme.typography.h1
            )
        })
}
