/*
 * Shows a file as a document icon above its name, centered at the top of a column that fills its
 * parent. The icon comes from getFilledDescriptionIcon, which builds a vector image on the first
 * call and keeps it in a file-level variable. Later calls, from any composition, get that same
 * instance.
 */
package com.selderia.mobile.presentation.ui.composables.teamchat

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

@Composable
fun showFileName(fileName: String) {
    Column(
        modifier = Modifier.fillMaxSize(1.0f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Padding comes first in the modifier chain, so the 4 dp margin sits outside the 64 dp
        // square icon area.
        Icon(
            imageVector = getFilledDescriptionIcon(),
            contentDescription = null,
            modifier = Modifier.padding(4.dp).aspectRatio(1.0f).size(64.dp)
        )

        Text(
            text = fileName,
            modifier = Modifier.padding(2.dp),
            style = MaterialTheme.typography.body2
        )
    }
}

// Built on first use, then reused.
private var filledDescriptionIcon: ImageVector? = null

/**
 * Returns the stored vector if there is one; otherwise builds a 24 by 24 dp icon on a 24 by 24
 * unit viewport. It fills with solid black and the NonZero rule.
 */
fun getFilledDescriptionIcon(): ImageVector {
    // On a miss the whole builder chain runs, and also stores the result before it is returned.
    return filledDescriptionIcon ?: ImageVector.Builder(
        name = "Filled.Description",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f
    ).path(
        fill = SolidColor(Color.Black),
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineCap = StrokeCap.Butt,
        pathFillType = PathFillType.NonZero
    ) {
        // Outer outline: from (14, 2) left along the top, round the top-left corner, down to (4,
        // 20), round to (5.99, 22), along the bottom to (18, 22), round to (20, 20), and up to
        // (20, 8). The relative -6, -6 line then runs back to (14, 2), cutting off the top-right
        // corner.
        moveTo(14.0f, 2.0f)
        lineTo(6.0f, 2.0f)
        curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
        lineTo(4.0f, 20.0f)
        curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 1.99f, 2.0f)
        lineTo(18.0f, 22.0f)
        curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
        lineTo(20.0f, 8.0f)
        lineToRelative(-6.0f, -6.0f)
        close()
        // Two 8 by 2 bars spanning x 8 to 16, at y 16 to 18 and y 12 to 14. They wind opposite to
        // the outline, so NonZero leaves them as unfilled holes.
        moveTo(16.0f, 18.0f)
        lineTo(8.0f, 18.0f)
        verticalLineToRelative(-2.0f)
        horizontalLineToRelative(8.0f)
        verticalLineToRelative(2.0f)
        close()
        moveTo(16.0f, 14.0f)
        lineTo(8.0f, 14.0f)
        verticalLineToRelative(-2.0f)
        horizontalLineToRelative(8.0f)
        verticalLineToRelative(2.0f)
        close()
        // Triangle with corners (13, 9), (13, 3.5) and (18.5, 9) under the cut corner. It also
        // winds opposite to the outline, so it stays unfilled.
        moveTo(13.0f, 9.0f)
        lineTo(13.0f, 3.5f)
        lineTo(18.5f, 9.0f)
        lineTo(13.0f, 9.0f)
        close()
    }.build().also { filledDescriptionIcon = it }
}
