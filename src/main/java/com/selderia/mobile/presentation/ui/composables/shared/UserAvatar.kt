/*
 * Shows an avatar built from names, a bitmap or an image URL, and overlays a round
 * connection-status dot on its bottom-end corner. The dot and its white border scale in proportion
 * to the avatar size, using 50dp as the reference size. The dot is filled with a fixed color when
 * isConnected is true and with the theme gray otherwise.
 */
package com.selderia.mobile.presentation.ui.composables.shared

import android.graphics.Bitmap
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.selderia.mobile.presentation.ui.composables.Avatar
import com.selderia.mobile.presentation.ui.theme.AppColors

@Composable
fun UserAvatar(
    modifier: Modifier = Modifier,
    firstName: String = "",
    lastname: String = "",
    image: Bitmap? = null,
    imageUrl: String? = "",
    size: Dp = 30.dp,
    isConnected: Boolean = false,
) {
    Box(contentAlignment = Alignment.TopStart) {
        Avatar(modifier, firstName, lastname, image, imageUrl, size.value)

        val density = LocalDensity.current
        val sizeSizePx = with(density) { size.toPx() }
        // Multiplying by the size in px and then dividing by 50dp in px cancels the density, so
        // the border comes out to 2dp × size / 50; for example, 2dp at 50dp and 1.2dp at the
        // default 30dp.
        val borderWidthPx = with(density) { 2.dp.toPx() } * sizeSizePx
        val borderWidth = with(density) { (borderWidthPx / 50.dp.toPx()).toDp() }
        val shape = CircleShape

        // The same scaling gives a dot of 14dp × size / 50, which is 14dp at 50dp and 8.4dp at
        // 30dp.
        val statusRingSize = with(density) { (14.dp.toPx() * sizeSizePx / 50.dp.toPx()).toDp() }

        // Connection status dot, scaled with the avatar size
        Surface(
            modifier = Modifier
                .border(borderWidth, Color.White, shape)
                .requiredSize(statusRingSize) // w & h
                .align(Alignment.BottomEnd),
            shape = shape,
            color = if (isConnected) Color(0xFF00C48C) else AppColors.gray
        ) {}
    }
}
