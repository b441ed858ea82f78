/*
 * Shows one chat image through Glide inside a full-width box aligned by direction. The image is
 * capped at 240 dp each way, cropped and clipped to rounded corners, and a tap hands the url, uri
 * and name to the caller.
 */
package com.selderia.mobile.presentation.ui.composables.images

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.glide.GlideImage

/**
 * Image of a chat file, loaded from [imageUri] when given (a file still being sent) or else from
 * [imageUrl], aligned to the sender's side by [direction]. A tap opens it full screen through
 * [openOnFullScreen] with the url, the uri and the file name.
 */
@Composable
fun RemoteImage(
    imageUrl: String = "",
    imageUri: Uri? = null,
    imageName: String,
    direction: Alignment,
    openOnFullScreen: (String, Uri, String) -> Unit,
) {
    // Filling the width is what lets the alignment push the image to the sender's side.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = direction) {
        // A non-null imageUri takes precedence over imageUrl as the image model. The tap always
        // supplies a Uri: imageUri when it is given, otherwise imageUrl parsed into one, while
        // imageUrl itself is passed unchanged.
        GlideImage(
            imageModel = imageUri ?: imageUrl,
            modifier = Modifier
                .widthIn(max = 240.dp)
                .heightIn(max = 240.dp)
                .clip(RoundedCornerShape(12.dp))
                .clickable { openOnFullScreen(imageUrl, imageUri ?: Uri.parse(imageUrl), imageName) },
            contentScale = ContentScale.Crop,
            contentDescription = imageName,
        )
    }
}
