/*
 * Supplies a single composable lambda that draws a small shimmering loading bar.
 */
package com.selderia.mobile.presentation.ui.composables.conversation

import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.shimmer
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.placeholder

/**
 * Width and height are set before the placeholder, so it fills a 30 by 10 dp box. Because visible
 * is fixed at true, the shimmer always shows. The box uses onBackground at 10% alpha with a white
 * highlight.
 */
internal object IgnoreSnippetActionCancel {

    // Loading placeholder block
    val lambda1: @Composable () -> Unit = {
        Spacer(
            modifier = Modifier
                .width(30.dp)
                .height(10.dp)
                .placeholder(
                    visible = true,
                    color = MaterialTheme.colors.onBackground.copy(alpha = 0.1F),
                    shape = MaterialTheme.shapes.small,
                    highlight = PlaceholderHighlight.shimmer(Color.White)
                )
        )
    }
}
