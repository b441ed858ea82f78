/*
 * Draws one rounded swatch per hex color string and lets the user pick one by tapping it. The
 * tapped string goes into the shared tagColor state, and the check mark reads that same state, so
 * the selection is redrawn on the next recomposition.
 */
package com.selderia.mobile.presentation.ui.composables.contacts.tags

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import android.graphics.Color
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color as ComposeColor

class ColorPalette(private val colorPallets: List<String>, private val tagColor: MutableState<String>) {
    @Composable
    operator fun invoke() {
        // Swatches follow list order, and each string must be accepted by Color.parseColor, which
        // throws on a malformed value such as "#12".
        colorPallets.forEach { colorHexCode ->
            Surface(
                modifier =
                Modifier
                    .clickable {
                        // The raw string is stored rather than a parsed color, so tagColor holds
                        // text identical to an entry in colorPallets.
                        tagColor.value = colorHexCode
                    }
                    .size(
                        48.dp,
                        28.dp,
                    ),
                shape = RoundedCornerShape(6.dp),
                color = ComposeColor(
                    Color.parseColor(colorHexCode),
                ),
                content = {
                    // Only the selected color shows the check mark
                    if (colorHexCode == tagColor.value) {
                        // Matching is by exact string, so a stored "#ffffff" does not check a
                        // "#FFFFFF" swatch.
                        Icon(
                            Icons.Filled.CheckCircle,
                            contentDescription = "checked",
                            tint = ComposeColor.Gray,
                        )
                    }
                },
            )
        }
    }
}
