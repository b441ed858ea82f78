/*
 * Renders one tag as a colored chip that shows its text on a single line and, when a removal
 * callback is given, a small close button after it. The chip color comes from an optional color
 * string, which is parsed once for each distinct value.
 */
package com.selderia.mobile.presentation.ui.composables.contacts.tags

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
fun TagChip(
    modifier: Modifier = Modifier,
    tag: String,
    shape: Shape = MaterialTheme.shapes.medium,
    contentPadding: Float = 10f,
    tagColor: String? = "",
    remove: (() -> Unit)? = null,
) {
    // Memoize the color parsing to avoid recomputation on every recomposition
    val color = remember(tagColor) {
        when {
            // Null, empty or whitespace-only values use the fixed light fallback. Any other value
            // goes to parseColor, so it must be in a format that method accepts, such as
            // "#FF0000", or parsing throws IllegalArgumentException.
            tagColor.isNullOrBlank() -> Color(0xFFE1E8FF)
            else -> Color(android.graphics.Color.parseColor(tagColor))
        }
    }

    // Outer spacing, tag background, then inner content padding
    val finalModifier = modifier
        .padding(horizontal = 5.dp, vertical = 5.dp)
        .background(color = color, shape = shape)
        .padding(all = contentPadding.dp)

    Row(
        modifier = finalModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With softWrap off and a single line allowed, the chip keeps one line of height, and a
        // long tag is cut off with an ellipsis.
        Text(
            modifier = Modifier.padding(horizontal = 5.dp),
            text = tag,
            color = MaterialTheme.colors.onPrimary,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = MaterialTheme.typography.h5
        )
        // When remove is null, no button is composed, so the chip shows only its text.
        remove?.let {
            // The 16dp size keeps the close button near the text height, and a click calls the
            // remove callback.
            IconButton(
                onClick = { it() },
                modifier = Modifier
                    .size(16.dp)
                    .padding(0.dp),
                content = {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            )
        }
    }
}
