/*
 * Draws one image of a scheduled message as a full-width grid cell, passing the URL at the given
 * index to loadRemoteImage.
 */
package com.selderia.mobile.presentation.ui.composables.schedulemessages

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.selderia.mobile.presentation.ui.composables.loadRemoteImage

@Composable
fun ImageItemContent(
    imageUrls: List<String>,
    index: Int
) {
    // Padding comes before clip, so the 2 dp gap stays outside the clipped shape; an index outside
    // imageUrls throws.
    loadRemoteImage(
        Modifier.fillMaxWidth().padding(2.dp).clip(MaterialTheme.shapes.small),
        "image",
        imageUrls[index],
        drawableResId = 2131231052,
        targetWidthDp = 120.dp,
        targetHeightDp = 120.dp
    )
}
