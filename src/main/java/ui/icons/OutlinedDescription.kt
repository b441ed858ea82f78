/*
 * Builds the outlined description icon, a page with a cut top right corner and two text bars, as a
 * black-filled 24 by 24 vector. It is built the first time descriptionIcon is read and reused
 * afterwards. All five subpaths share one path, so the fill rule decides which regions are solid.
 */
package ui.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/**
 * Icon `Outlined.Description` (24×24 viewport).
 *
 * Lazily cached [ImageVector] — repeated calls reuse the same instance.
 */
public object OutlinedDescription {
    /**
     * Only the getter assigns this, so after the first read it holds the single built instance.
     */
    private var _descriptionIcon: ImageVector? = null

    public val descriptionIcon: ImageVector
        get() {
            val cached = _descriptionIcon
            if (cached != null) return cached

            val built = ImageVector.Builder(
                name = "Outlined.Description",
                defaultWidth = 24.0f.dp,
                defaultHeight = 24.0f.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
            ).apply {
                // The page outline and the inner cutout are traced in opposite directions, so
                // under the default nonzero fill they cancel and the cutout is empty. The two bars
                // wind the same way as the cutout, which lifts the count inside the hole back to
                // nonzero, so the bars are filled.
                addPath(
                    pathData = PathBuilder().apply {
                        // The first two subpaths are the bars: x 8–16 at y 16–18, then x 8–16 at y
                        // 12–14.
                        moveTo(x = 8.0f, y = 16.0f)
                        horizontalLineToRelative(dx = 8.0f)
                        verticalLineToRelative(dy = 2.0f)
                        lineTo(x = 8.0f, y = 18.0f)
                        close()
                        moveTo(x = 8.0f, y = 12.0f)
                        horizontalLineToRelative(dx = 8.0f)
                        verticalLineToRelative(dy = 2.0f)
                        lineTo(x = 8.0f, y = 14.0f)
                        close()
                        moveTo(x = 14.0f, y = 2.0f)
                        lineTo(x = 6.0f, y = 2.0f)
                        curveToRelative(dx1 = -1.1f, dy1 = 0.0f, dx2 = -2.0f, dy2 = 0.9f, dx3 = -2.0f, dy3 = 2.0f)
                        verticalLineToRelative(dy = 16.0f)
                        curveToRelative(dx1 = 0.0f, dy1 = 1.1f, dx2 = 0.89f, dy2 = 2.0f, dx3 = 1.99f, dy3 = 2.0f)
                        lineTo(x = 18.0f, y = 22.0f)
                        curveToRelative(dx1 = 1.1f, dy1 = 0.0f, dx2 = 2.0f, dy2 = -0.9f, dx3 = 2.0f, dy3 = -2.0f)
                        lineTo(x = 20.0f, y = 8.0f)
                        // This goes from (20, 8) diagonally back to the start (14, 2), which cuts
                        // off the page's top right corner.
                        lineToRelative(dx = -6.0f, dy = -6.0f)
                        close()
                        moveTo(x = 18.0f, y = 20.0f)
                        lineTo(x = 6.0f, y = 20.0f)
                        lineTo(x = 6.0f, y = 4.0f)
                        // The cutout's top edge stops at x 13. It then drops to y 9 and runs
                        // across to x 18, so the notch keeps a band of fill along the diagonal
                        // corner.
                        horizontalLineToRelative(dx = 7.0f)
                        verticalLineToRelative(dy = 5.0f)
                        horizontalLineToRelative(dx = 5.0f)
                        verticalLineToRelative(dy = 11.0f)
                        close()
                    }.nodes,
                    fill = SolidColor(Color.Black),
                )
            }.build()

            _descriptionIcon = built
            return built
        }
}
