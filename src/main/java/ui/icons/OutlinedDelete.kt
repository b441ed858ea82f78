/*
 * Builds the outlined delete icon as a black-filled 24 by 24 vector the first time deleteIcon is
 * read, and returns that same instance on later reads. The shape is one path made of three
 * subpaths: an inner rectangle, the lid strip and the body outline. Only the fill rule makes the
 * rectangle a hole.
 */
package ui.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/**
 * Icon `Outlined.Delete` (24×24 viewport).
 *
 * Lazily cached [ImageVector] — repeated calls reuse the same instance.
 */
public object OutlinedDelete {
    /**
     * Only the getter writes this, so once it is set it stays set for the object's lifetime.
     */
    private var _deleteIcon: ImageVector? = null

    public val deleteIcon: ImageVector
        get() {
            val cached = _deleteIcon
            if (cached != null) return cached

            val built = ImageVector.Builder(
                name = "Outlined.Delete",
                defaultWidth = 24.0f.dp,
                defaultHeight = 24.0f.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
            ).apply {
                // This is one path under the builder's default nonzero fill. The inner rectangle
                // (x 8–16, y 9–19) runs down, left, up, right, and the body outline runs the other
                // way, so their windings cancel and the rectangle stays empty.
                addPath(
                    pathData = PathBuilder().apply {
                        moveTo(x = 16.0f, y = 9.0f)
                        verticalLineToRelative(dy = 10.0f)
                        horizontalLineTo(x = 8.0f)
                        verticalLineTo(y = 9.0f)
                        horizontalLineToRelative(dx = 8.0f)
                        // This is relative to the current point (16, 9), so it starts the lid at
                        // (14.5, 3). The lid is a strip across x 5–19 between y 4 and 6, with a
                        // tab raised to y 3 between x 8.5 and 15.5.
                        moveToRelative(dx = -1.5f, dy = -6.0f)
                        horizontalLineToRelative(dx = -5.0f)
                        lineToRelative(dx = -1.0f, dy = 1.0f)
                        horizontalLineTo(x = 5.0f)
                        verticalLineToRelative(dy = 2.0f)
                        horizontalLineToRelative(dx = 14.0f)
                        verticalLineTo(y = 4.0f)
                        horizontalLineToRelative(dx = -3.5f)
                        lineToRelative(dx = -1.0f, dy = -1.0f)
                        close()
                        moveTo(x = 18.0f, y = 7.0f)
                        horizontalLineTo(x = 6.0f)
                        verticalLineToRelative(dy = 12.0f)
                        // This rounds the bottom left corner: from (6, 19) the curve ends 2 right
                        // and 2 down at (8, 21).
                        curveToRelative(dx1 = 0.0f, dy1 = 1.1f, dx2 = 0.9f, dy2 = 2.0f, dx3 = 2.0f, dy3 = 2.0f)
                        horizontalLineToRelative(dx = 8.0f)
                        curveToRelative(dx1 = 1.1f, dy1 = 0.0f, dx2 = 2.0f, dy2 = -0.9f, dx3 = 2.0f, dy3 = -2.0f)
                        verticalLineTo(y = 7.0f)
                        close()
                    }.nodes,
                    fill = SolidColor(Color.Black),
                )
            }.build()

            _deleteIcon = built
            return built
        }
}
