/*
 * Loads the image at imageUri through Glide and shows it as the largest square the available space
 * allows. The image is centered and cropped to fill that square, so edges of non-square images are
 * cut away.
 */
package com.selderia.mobile.presentation.ui.composables.teamchat

import com.skydoves.landscapist.glide.GlideImage
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.aspectRatio
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

@Composable
fun showImage(imageUri: Uri) {
    GlideImage(
        imageModel = imageUri,
        contentDescription = null,
        modifier = Modifier.fillMaxSize(1.0f).aspectRatio(1.0f),
        alignment = Alignment.Center,
        contentScale = ContentScale.Crop
    )
}
