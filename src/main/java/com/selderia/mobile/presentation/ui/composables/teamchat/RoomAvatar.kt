/*
 * Draws a room's avatar with a small circular badge pinned to its bottom-end corner, and the
 * badge's icon shows whether the room is private. The badge is sized in proportion to the avatar,
 * so the two scale together.
 */
package com.selderia.mobile.presentation.ui.composables.teamchat

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.Avatar

@Composable
fun RoomAvatar(
    modifier: Modifier = Modifier,
    roomName: String,
    image: Bitmap? = null,
    imageUrl: String? = "",
    size: Float = 30f,
    isPrivate: Boolean = false,
) {
    // The density is used only to convert between dp and px when sizing the badge.
    val density = LocalDensity.current

    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        // The caller's modifier goes to the avatar alone, so the Box wraps the avatar's bounds and
        // the badge is placed against them.
        Avatar(modifier, roomName, "", image, imageUrl, size)
        // Converting to px and back cancels the density, so the badge is 14 × size / 50 dp: 8.4dp
        // at the default size of 30, and 17.92dp at 64.
        val sizePx = with(density) { size.dp.toPx() }
        // The badge scales with the avatar: 14dp for a 50dp avatar.
        val badgeSize = with(density) { (14.dp.toPx() * sizePx / 50.dp.toPx()).toDp() }
        // BottomEnd alignment on this child overrides the Box's TopStart content alignment, so
        // only the badge moves to the corner.
        Surface(
            modifier =
                Modifier
                    .background(
                        MaterialTheme.colors.background.copy(alpha = 0.05f),
                        CircleShape,
                    )
                    .size(badgeSize)
                    .align(
                        Alignment.BottomEnd,
                    ),
            shape = CircleShape,
        ) {
            // The icon stays 12dp at every badge size. It is the lock drawable for private rooms
            // and the assets drawable otherwise.
            Icon(
                painterResource(
                    id = if (isPrivate) {
                        R.drawable.ic_lock
                    } else {
                        R.drawable.ic_assets
                    },
                ),
                contentDescription = "is room private",
                modifier = Modifier.size(12.dp),
                tint = MaterialTheme.colors.onBackground,
            )
        }
    }
}
