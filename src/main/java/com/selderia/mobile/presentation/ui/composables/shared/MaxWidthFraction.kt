/*
 * A custom layout modifier that rewrites only the maximum width constraint and sizes itself to the
 * measured child.
 */
package com.selderia.mobile.presentation.ui.composables.shared

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints

/**
 * Caps the width at [fraction] of the incoming maximum width (e.g. 0.8f of a 400 px column gives at
 * most 320 px) while letting the content be narrower.
 */
fun Modifier.maxWidthFraction(fraction: Float): Modifier = layout { measurable, constraints ->
    val maxWidth = if (constraints.hasBoundedWidth) {
        (constraints.maxWidth * fraction).toInt().coerceAtLeast(constraints.minWidth)
    } else {
        // An unbounded width stays unbounded, so fraction has no effect in that case.
        Constraints.Infinity
    }
    // Raising the scaled width to minWidth keeps min no greater than max, which copy requires; for
    // example, min 350 with max 400 at 0.8 gives 350.
    val placeable = measurable.measure(constraints.copy(maxWidth = maxWidth))
    layout(placeable.width, placeable.height) { placeable.placeRelative(0, 0) }
}
