/*
 * Loads remote images through Glide inside Compose in two ways. The first decodes the image at the
 * pixel size of its target box, cropped to a circle or to the centre, and shows a drawable
 * placeholder until the image arrives. The second stacks a full image and a thumbnail in a Box. A
 * Glide listener sets a flag in Compose state once the full image is ready, and that flag removes
 * the thumbnail.
 */
package com.selderia.mobile.presentation.ui.composables

import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.bumptech.glide.Glide
import androidx.compose.ui.platform.LocalContext
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.skydoves.landscapist.glide.GlideImage

@Composable
fun loadRemoteImage(
    modifier: Modifier = Modifier,
    contentDescription: String,
    imageUrl: String?,
    isCircle: Boolean = false,
    drawableResId: Int,
    targetWidthDp: Dp,
    targetHeightDp: Dp
) {
    val density = LocalDensity.current
    // Converts the requested size to whole pixels for the current screen density, so 100dp at
    // density 2.5 gives 250.
    val targetWidthPx = with(density) { targetWidthDp.toPx() }.toInt()
    val targetHeightPx = with(density) { targetHeightDp.toPx() }.toInt()

    // Keyed on the shape and the pixel size, so the options object is rebuilt only when one of
    // these changes.
    val requestOptions = remember(isCircle, targetWidthPx, targetHeightPx) {
        if (isCircle) {
            RequestOptions()
                .circleCrop()
                .override(targetWidthPx, targetHeightPx)
        } else {
            RequestOptions()
                .centerCrop()
                .override(targetWidthPx, targetHeightPx)
        }
    }

    GlideImage(
        imageModel = imageUrl ?: "",
        modifier = modifier,
        requestOptions = requestOptions,
        contentScale = ContentScale.Crop,
        contentDescription = contentDescription,
        placeHolder = painterResource(id = drawableResId),
    )
}

@Composable
fun loadRemoteImageWithPlaceholder(
    modifier: Modifier = Modifier,
    contentDescription: String,
    imageUrl: String?,
    thumbnailUrl: String?,
    isCircle: Boolean = false,
    placeHolderDrawableId: Int,
) {
    // Reset to false whenever either URL changes, so a new image pair shows its thumbnail again.
    var isResourceReady by remember(imageUrl, thumbnailUrl) { mutableStateOf(false) }

    Box {
        // The full image is drawn first, so the thumbnail drawn after it in the Box sits on top
        // until it is removed.
        GlideImage(
            imageModel = imageUrl ?: "",
            modifier = modifier,
            requestOptions = OverrideSizeOptions(),
            requestBuilder = Glide.with(LocalContext.current).asDrawable().listener(object : RequestListener<Drawable> {
                // Returning false leaves failure handling to Glide, and the flag stays false, so
                // the thumbnail remains visible.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean = false

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Writing the state triggers recomposition, which drops the thumbnail layer.
                    // Returning false still lets Glide deliver the resource to its target.
                    isResourceReady = true
                    return false
                }
            }),
            contentScale = ContentScale.Crop,
        )

        // The thumbnail stays visible until the full image has loaded
        if (!isResourceReady) {
            GlideImage(
                imageModel = thumbnailUrl ?: "",
                modifier = modifier,
                requestOptions =
                    if (isCircle) RequestOptions().circleCrop() else RequestOptions().centerCrop(),
                contentScale = ContentScale.Crop,
                contentDescription = contentDescription,
                placeHolder = painterResource(id = placeHolderDrawableId),
            )
        }
    }
}
