package com.selderia.mobile.presentation.ui.composables.teamchat

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

/**
 * Crop fills the whole area with the image and trims whatever overflows, keeping it centered.
 */
@Composable
fun showImage(imageUri: Uri) {
    Image(
        painter = U9.J_2.E(imageUri),
        contentDescription = null,
        modifier = I.l0_2.f(A.G0_2.f(Modifier, 1.0f), 1.0f),
        alignment = Alignment.Center,
        contentScale = ContentScale.Crop
    )
}
