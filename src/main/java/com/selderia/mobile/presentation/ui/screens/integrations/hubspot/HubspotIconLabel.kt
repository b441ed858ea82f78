/*
 * Renders a full-width card from the caller's modifier, adding a background, rounded corners and
 * padding. A centered column then stacks a 64 dp icon, a 16 dp gap and centered h3 text.
 */
package com.selderia.mobile.presentation.ui.screens.integrations.hubspot

import androidx.compose.runtime.Composable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Rounded, padded column showing an icon above a centered text.
 */
class HubspotIconLabel(
    private val modifier: Modifier,
    private val imageVector: ImageVector,
    private val text: String
) {

    @Composable
    operator fun invoke() {
        // Appended to the caller's modifier, so the caller's own entries come first in the chain.
        val columnModifier = this.modifier.fillMaxWidth(1f)
        // The background comes before padding, so the rounded shape (8 percent corners) covers the
        // 16 dp horizontal and 24 dp vertical padding as well as the content.
        val background = columnModifier.background(
            MaterialTheme.colors.background,
            RoundedCornerShape(8)
        )
        val padding = background.padding(
            horizontal = 16.dp,
            vertical = 24.dp
        )

        Column(
            modifier = padding,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Color.Unspecified keeps the vector's own colors instead of tinting it.
            Icon(
                imageVector = imageVector,
                contentDescription = "icon",
                modifier = Modifier.size(64.dp),
                tint = Color.Unspecified
            )
            Spacer(Modifier.height(16.dp))
            val typography = MaterialTheme.typography
            // Uses onBackground to contrast with the background color painted behind the column.
            Text(
                text = text,
                color = MaterialTheme.colors.onBackground,
                textAlign = TextAlign.Center,
                style = typography.h3
            )
        }
    }
}
