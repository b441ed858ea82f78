package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer

/** One placeholder card of the loading list. */
@Composable
fun ItemCardContent(
    cardSize: DpSize,
) {
    // The card fills the width first, then the size is split into width and height.
    Box(
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .size(cardSize.width, cardSize.height)
            .placeholder(
                visible = true,
                color = MaterialTheme.colors.onBackground.copy(alpha = 0.05f),
                shape = MaterialTheme.shapes.medium,
                highlight = PlaceholderHighlight.shimmer(highlightColor = MaterialTheme.colors.background),
            ),
    )
}
