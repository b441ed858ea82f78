/*
 * Builds the outlined info icon, a ring with a dot and a bar inside, as a black-filled 24 by 24
 * vector on the first read of infoIcon. Later reads reuse the stored instance. The outer and inner
 * circles wind in opposite directions to form the ring.
 */
package ui.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/**
 * Icon `Outlined.Info` (24×24 viewport).
 *
 * Lazily cached [ImageVector] — repeated calls reuse the same instance.
 */
public object OutlinedInfo {
    /**
     * Only the getter sets this, so it holds either nothing or the single built icon.
     */
    private var _infoIcon: ImageVector? = null

    public val infoIcon: ImageVector
        get() {
            val cached = _infoIcon
            if (cached != null) return cached

            val built = ImageVector.Builder(
                name = "Outlined.Info",
                defaultWidth = 24.0f.dp,
                defaultHeight = 24.0f.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
            ).apply {
                // The dot (x 11–13, y 7–9) and the bar (y 11–17) wind the same way as the inner
                // circle, and the outer circle winds the other way. Under the default nonzero
                // fill, the ring and both marks are solid, and the rest of the disc is empty.
                addPath(
                    pathData = PathBuilder().apply {
                        moveTo(x = 11.0f, y = 7.0f)
                        horizontalLineToRelative(dx = 2.0f)
                        verticalLineToRelative(dy = 2.0f)
                        horizontalLineToRelative(dx = -2.0f)
                        close()
                        moveTo(x = 11.0f, y = 11.0f)
                        horizontalLineToRelative(dx = 2.0f)
                        verticalLineToRelative(dy = 6.0f)
                        horizontalLineToRelative(dx = -2.0f)
                        close()
                        moveTo(x = 12.0f, y = 2.0f)
                        // This is a quarter arc of radius 10 about (12, 12). 6.48 is 12 − 5.52,
                        // and 5.52 is about 0.552 × 10, the usual handle length for a cubic
                        // quarter circle.
                        curveTo(x1 = 6.48f, y1 = 2.0f, x2 = 2.0f, y2 = 6.48f, x3 = 2.0f, y3 = 12.0f)
                        // A reflective segment mirrors the previous second control point through
                        // the current point. From (2, 12) with control (2, 6.48), the first handle
                        // is (2, 17.52), and the arc ends at (12, 22).
                        reflectiveCurveToRelative(dx1 = 4.48f, dy1 = 10.0f, dx2 = 10.0f, dy2 = 10.0f)
                        reflectiveCurveToRelative(dx1 = 10.0f, dy1 = -4.48f, dx2 = 10.0f, dy2 = -10.0f)
                        reflectiveCurveTo(x1 = 17.52f, y1 = 2.0f, x2 = 12.0f, y2 = 2.0f)
                        close()
                        // This is the inner circle of radius 8, traced bottom, left, top, right,
                        // the opposite way to the outer circle. So only the band between radius 8
                        // and radius 10 fills.
                        moveTo(x = 12.0f, y = 20.0f)
                        curveToRelative(dx1 = -4.41f, dy1 = 0.0f, dx2 = -8.0f, dy2 = -3.59f, dx3 = -8.0f, dy3 = -8.0f)
                        reflectiveCurveToRelative(dx1 = 3.59f, dy1 = -8.0f, dx2 = 8.0f, dy2 = -8.0f)
                        reflectiveCurveToRelative(dx1 = 8.0f, dy1 = 3.59f, dx2 = 8.0f, dy2 = 8.0f)
                        reflectiveCurveToRelative(dx1 = -3.59f, dy1 = 8.0f, dx2 = -8.0f, dy2 = 8.0f)
                        close()
                    }.nodes,
                    fill = SolidColor(Color.Black),
                )
            }.build()

            _infoIcon = built
            return built
        }
}
