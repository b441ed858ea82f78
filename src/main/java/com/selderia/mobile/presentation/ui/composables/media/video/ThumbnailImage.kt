package com.selderia.mobile.presentation.ui.composables.media.video

import A.G0_2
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
import image.NetworkImage

@Composable
fun Thumbnail(modifier: Modifier = Modifier, url: String?) {
    // A null url falls back to a padded placeholder icon instead of loading an image.
    url?.let {
        NetworkImage(url, modifier, contentScale = ContentScale.a)
    } ?: Box(
        modifier.padding(horizontal = 24.dp),
        contentAlignment = Alignment.a,
    ) {
        Icon(
            Icons.Outlined.Movie,
            "Thumbnail",
            modifier = G0_2.g(Modifier),
            tint = Color.e,
        )
    }
}
