/*
 * Builds the outlined camera icon as a black-filled 24 by 24 vector the first time photoCameraIcon
 * is read, and returns the same instance afterwards. One path holds four subpaths: the inner body
 * cutout, the outer body outline with its top bump, and two lens circles. Each pair is traced in
 * opposite directions, so the default nonzero fill turns the body into an outline and the lens
 * into a ring.
 */
package ui.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/**
 * Icon `Outlined.PhotoCamera` (24×24 viewport).
 *
 * Lazily cached [ImageVector] — repeated calls reuse the same instance.
 */
public object OutlinedPhotoCamera {
    /**
     * Only the getter writes this, so it stays null until the first read and is fixed after that.
     */
    private var _photoCameraIcon: ImageVector? = null

    public val photoCameraIcon: ImageVector
        get() {
            val cached = _photoCameraIcon
            if (cached != null) return cached

            val built = ImageVector.Builder(
                name = "Outlined.PhotoCamera",
                defaultWidth = 24.0f.dp,
                defaultHeight = 24.0f.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
            ).apply {
                // Inside the body cutout, the outer outline and the cutout cancel to zero. The
                // larger lens circle adds a count there, and the smaller one cancels it again. So
                // only the band between lens radii 3 and 5 is filled inside the body.
                addPath(
                    pathData = PathBuilder().apply {
                        // This is the inner cutout: a body from x 4 to 20 and y 6 to 18, whose top
                        // rises to y 4 between x 9.88 and 14.12. It ends where it began, so no
                        // close is needed.
                        moveTo(x = 14.12f, y = 4.0f)
                        lineToRelative(dx = 1.83f, dy = 2.0f)
                        lineTo(x = 20.0f, y = 6.0f)
                        verticalLineToRelative(dy = 12.0f)
                        lineTo(x = 4.0f, y = 18.0f)
                        lineTo(x = 4.0f, y = 6.0f)
                        horizontalLineToRelative(dx = 4.05f)
                        lineToRelative(dx = 1.83f, dy = -2.0f)
                        horizontalLineToRelative(dx = 4.24f)
                        // This is the outer outline, traced opposite the cutout: the bump from (9,
                        // 2) to (15, 2) slopes down to y 4 on both sides, and the body corners are
                        // rounded with radius 2.
                        moveTo(x = 15.0f, y = 2.0f)
                        lineTo(x = 9.0f, y = 2.0f)
                        lineTo(x = 7.17f, y = 4.0f)
                        lineTo(x = 4.0f, y = 4.0f)
                        curveToRelative(dx1 = -1.1f, dy1 = 0.0f, dx2 = -2.0f, dy2 = 0.9f, dx3 = -2.0f, dy3 = 2.0f)
                        verticalLineToRelative(dy = 12.0f)
                        curveToRelative(dx1 = 0.0f, dy1 = 1.1f, dx2 = 0.9f, dy2 = 2.0f, dx3 = 2.0f, dy3 = 2.0f)
                        horizontalLineToRelative(dx = 16.0f)
                        curveToRelative(dx1 = 1.1f, dy1 = 0.0f, dx2 = 2.0f, dy2 = -0.9f, dx3 = 2.0f, dy3 = -2.0f)
                        lineTo(x = 22.0f, y = 6.0f)
                        curveToRelative(dx1 = 0.0f, dy1 = -1.1f, dx2 = -0.9f, dy2 = -2.0f, dx3 = -2.0f, dy3 = -2.0f)
                        horizontalLineToRelative(dx = -3.17f)
                        lineTo(x = 15.0f, y = 2.0f)
                        close()
                        // This is a radius-3 circle about (12, 12) starting at its top. Each step
                        // moves 3 around a quarter, and 1.65 is about 0.55 of that radius as the
                        // curve handle.
                        moveTo(x = 12.0f, y = 9.0f)
                        curveToRelative(dx1 = 1.65f, dy1 = 0.0f, dx2 = 3.0f, dy2 = 1.35f, dx3 = 3.0f, dy3 = 3.0f)
                        reflectiveCurveToRelative(dx1 = -1.35f, dy1 = 3.0f, dx2 = -3.0f, dy2 = 3.0f)
                        reflectiveCurveToRelative(dx1 = -3.0f, dy1 = -1.35f, dx2 = -3.0f, dy2 = -3.0f)
                        reflectiveCurveToRelative(dx1 = 1.35f, dy1 = -3.0f, dx2 = 3.0f, dy2 = -3.0f)
                        // Relative to (12, 9), this moves 2 up to (12, 7), the top of a radius-5
                        // circle about the same centre. It is traced the other way from the small
                        // circle, so the centre stays open.
                        moveToRelative(dx = 0.0f, dy = -2.0f)
                        curveToRelative(dx1 = -2.76f, dy1 = 0.0f, dx2 = -5.0f, dy2 = 2.24f, dx3 = -5.0f, dy3 = 5.0f)
                        reflectiveCurveToRelative(dx1 = 2.24f, dy1 = 5.0f, dx2 = 5.0f, dy2 = 5.0f)
                        reflectiveCurveToRelative(dx1 = 5.0f, dy1 = -2.24f, dx2 = 5.0f, dy2 = -5.0f)
                        reflectiveCurveToRelative(dx1 = -2.24f, dy1 = -5.0f, dx2 = -5.0f, dy2 = -5.0f)
                        close()
                    }.nodes,
                    fill = SolidColor(Color.Black),
                )
            }.build()

            _photoCameraIcon = built
            return built
        }
}
