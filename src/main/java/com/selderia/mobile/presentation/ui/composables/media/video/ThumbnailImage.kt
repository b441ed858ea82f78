/*
 * Shows a video thumbnail. With a URL it draws a cropped Glide image; without one it draws a gray
 * movie icon as a placeholder.
 */
package com.selderia.mobile.presentation.ui.composables.media.video

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Movie
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.glide.GlideImage

@Composable
fun Thumbnail(modifier: Modifier = Modifier, url: String?) {
    // GlideImage returns Unit, so the let result is non-null whenever url is set. The elvis branch
    // therefore runs only when url is null.
    url?.let {
        GlideImage(imageModel = url, modifier = modifier, contentScale = ContentScale.Crop)
    } ?: Box(
        modifier.padding(horizontal = 24.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Icon(
            Icons.Outlined.Movie,
            "Thumbnail",
            modifier = Modifier.fillMaxSize(),
            tint = Color.Gray,
        )
    }
}
