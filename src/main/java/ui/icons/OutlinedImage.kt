/*
 * Builds the outlined image icon as a black-filled 24 by 24 vector the first time imageIcon is
 * read and hands back the stored instance afterwards. One path holds an inner square, a rounded
 * outer frame and a two-peaked shape. The winding directions decide what is filled.
 */
package ui.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/**
 * Icon `Outlined.Image` (24×24 viewport).
 *
 * Lazily cached [ImageVector] — repeated calls reuse the same instance.
 */
public object OutlinedImage {
    /**
     * Only the getter writes this field; once built, the icon is never rebuilt.
     */
    private var _imageIcon: ImageVector? = null

    public val imageIcon: ImageVector
        get() {
            val cached = _imageIcon
            if (cached != null) return cached

            val built = ImageVector.Builder(
                name = "Outlined.Image",
                defaultWidth = 24.0f.dp,
                defaultHeight = 24.0f.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
            ).apply {
                // The inner square (x 5–19) is traced the opposite way from the outer frame (x
                // 3–21), so with the default nonzero fill it becomes a hole. The peaked shape sits
                // inside that hole with a winding count of one, so it is drawn solid.
                addPath(
                    pathData = PathBuilder().apply {
                        moveTo(x = 19.0f, y = 5.0f)
                        verticalLineToRelative(dy = 14.0f)
                        lineTo(x = 5.0f, y = 19.0f)
                        lineTo(x = 5.0f, y = 5.0f)
                        horizontalLineToRelative(dx = 14.0f)
                        // The inner square is left open. Relative to its end point (19, 5), this
                        // moves to (19, 3), the top edge of the outer frame.
                        moveToRelative(dx = 0.0f, dy = -2.0f)
                        lineTo(x = 5.0f, y = 3.0f)
                        // Each corner curve spans 2 units in both x and y, which gives the frame
                        // corners a radius of 2.
                        curveToRelative(dx1 = -1.1f, dy1 = 0.0f, dx2 = -2.0f, dy2 = 0.9f, dx3 = -2.0f, dy3 = 2.0f)
                        verticalLineToRelative(dy = 14.0f)
                        curveToRelative(dx1 = 0.0f, dy1 = 1.1f, dx2 = 0.9f, dy2 = 2.0f, dx3 = 2.0f, dy3 = 2.0f)
                        horizontalLineToRelative(dx = 14.0f)
                        curveToRelative(dx1 = 1.1f, dy1 = 0.0f, dx2 = 2.0f, dy2 = -0.9f, dx3 = 2.0f, dy3 = -2.0f)
                        lineTo(x = 21.0f, y = 5.0f)
                        curveToRelative(dx1 = 0.0f, dy1 = -1.1f, dx2 = -0.9f, dy2 = -2.0f, dx3 = -2.0f, dy3 = -2.0f)
                        close()
                        moveTo(x = 14.14f, y = 11.86f)
                        // The peaks are at (14.14, 11.86) and (9, 13.14), and the base runs along
                        // y 17 from x 6 to 18.
                        lineToRelative(dx = -3.0f, dy = 3.87f)
                        lineTo(x = 9.0f, y = 13.14f)
                        lineTo(x = 6.0f, y = 17.0f)
                        horizontalLineToRelative(dx = 12.0f)
                        lineToRelative(dx = -3.86f, dy = -5.14f)
                        close()
                    }.nodes,
                    fill = SolidColor(Color.Black),
                )
            }.build()

            _imageIcon = built
            return built
        }
}
