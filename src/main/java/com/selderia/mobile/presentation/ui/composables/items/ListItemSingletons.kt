package com.selderia.mobile.presentation.ui.composables.items

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer

/**
 * Each value wraps a composable body, so the same lambda instance is reused across
 * recompositions instead of being rebuilt.
 */
object ListItemSingletons {
    // Placeholder box sized 50 x 14, tinted with a 10 % alpha theme colour
    val lambda1: @Composable () -> Unit = {
        Spacer(
            Modifier.width(50.dp).height(14.dp).placeholder(
                visible = true,
                color = MaterialTheme.colors.onBackground.copy(alpha = 0.1f),
                shape = MaterialTheme.shapes.small,
                highlight = PlaceholderHighlight.shimmer(Color.Gray)
            )
        )
    }

    // Placeholder box sized 80 x 12, tinted with a 10 % alpha theme colour
    val lambda2: @Composable () -> Unit = {
        Spacer(
            Modifier.width(80.dp).height(12.dp).placeholder(
                visible = true,
                color = MaterialTheme.colors.onBackground.copy(alpha = 0.1f),
                shape = MaterialTheme.shapes.small,
                highlight = PlaceholderHighlight.shimmer(Color.Gray)
            )
        )
    }
}
