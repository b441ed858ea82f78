/*
 * Builds the outlined visibility icon, an eye shape with a ring pupil, as a black-filled 24 by 24
 * vector on the first read of visibilityIcon. Later reads reuse the stored instance. The path
 * holds four subpaths in two pairs, and each pair is traced in opposite directions so the default
 * nonzero fill leaves an outline.
 */
package ui.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/**
 * Icon `Outlined.Visibility` (24×24 viewport).
 *
 * Lazily cached [ImageVector] — repeated calls reuse the same instance.
 */
public object OutlinedVisibility {
    /**
     * Only the getter assigns this, so at most one built icon is kept once it exists.
     */
    private var _visibilityIcon: ImageVector? = null

    public val visibilityIcon: ImageVector
        get() {
            val cached = _visibilityIcon
            if (cached != null) return cached

            val built = ImageVector.Builder(
                name = "Outlined.Visibility",
                defaultWidth = 24.0f.dp,
                defaultHeight = 24.0f.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
            ).apply {
                // The inner eye (x 3.18–20.82) and outer eye (x 1–23) wind opposite ways, so the
                // space between them fills. The same holds for the pupil circles of radius 2.5 and
                // 4.5, so the pupil centre is empty.
                addPath(
                    pathData = PathBuilder().apply {
                        moveTo(x = 12.0f, y = 6.0f)
                        curveToRelative(dx1 = 3.79f, dy1 = 0.0f, dx2 = 7.17f, dy2 = 2.13f, dx3 = 8.82f, dy3 = 5.5f)
                        curveTo(x1 = 19.17f, y1 = 14.87f, x2 = 15.79f, y2 = 17.0f, x3 = 12.0f, y3 = 17.0f)
                        // The previous curve ends at (12, 17) with second control (15.79, 17).
                        // Mirrored through that point, this segment's first control is (8.21, 17),
                        // and it ends 8.82 left and 5.5 up at (3.18, 11.5).
                        reflectiveCurveToRelative(dx1 = -7.17f, dy1 = -2.13f, dx2 = -8.82f, dy2 = -5.5f)
                        curveTo(x1 = 4.83f, y1 = 8.13f, x2 = 8.21f, y2 = 6.0f, x3 = 12.0f, y3 = 6.0f)
                        // Relative to the inner start (12, 6), this moves to (12, 4), which begins
                        // the outer outline spanning y 4 to 19.
                        moveToRelative(dx = 0.0f, dy = -2.0f)
                        curveTo(x1 = 7.0f, y1 = 4.0f, x2 = 2.73f, y2 = 7.11f, x3 = 1.0f, y3 = 11.5f)
                        curveTo(x1 = 2.73f, y1 = 15.89f, x2 = 7.0f, y2 = 19.0f, x3 = 12.0f, y3 = 19.0f)
                        reflectiveCurveToRelative(dx1 = 9.27f, dy1 = -3.11f, dx2 = 11.0f, dy2 = -7.5f)
                        curveTo(x1 = 21.27f, y1 = 7.11f, x2 = 17.0f, y2 = 4.0f, x3 = 12.0f, y3 = 4.0f)
                        close()
                        // The pupil ring is centred at (12, 11.5): radius 2.5 traced from the top
                        // through the right side, then, after moving 2 up to (12, 7), radius 4.5
                        // traced through the left side.
                        moveTo(x = 12.0f, y = 9.0f)
                        curveToRelative(dx1 = 1.38f, dy1 = 0.0f, dx2 = 2.5f, dy2 = 1.12f, dx3 = 2.5f, dy3 = 2.5f)
                        // The absolute form gives the reflected curve's second control and end
                        // point directly; its first control is the previous handle (14.5, 10.12)
                        // mirrored through (14.5, 11.5), which gives (14.5, 12.88).
                        reflectiveCurveTo(x1 = 13.38f, y1 = 14.0f, x2 = 12.0f, y2 = 14.0f)
                        reflectiveCurveToRelative(dx1 = -2.5f, dy1 = -1.12f, dx2 = -2.5f, dy2 = -2.5f)
                        reflectiveCurveTo(x1 = 10.62f, y1 = 9.0f, x2 = 12.0f, y2 = 9.0f)
                        moveToRelative(dx = 0.0f, dy = -2.0f)
                        curveToRelative(dx1 = -2.48f, dy1 = 0.0f, dx2 = -4.5f, dy2 = 2.02f, dx3 = -4.5f, dy3 = 4.5f)
                        reflectiveCurveTo(x1 = 9.52f, y1 = 16.0f, x2 = 12.0f, y2 = 16.0f)
                        reflectiveCurveToRelative(dx1 = 4.5f, dy1 = -2.02f, dx2 = 4.5f, dy2 = -4.5f)
                        reflectiveCurveTo(x1 = 14.48f, y1 = 7.0f, x2 = 12.0f, y2 = 7.0f)
                        close()
                    }.nodes,
                    fill = SolidColor(Color.Black),
                )
            }.build()

            _visibilityIcon = built
            return built
        }
}
