/*
 * The two bottom corners a directional badge border can be drawn on.
 */
package com.selderia.mobile.presentation.ui.composables.shared

/** Bottom corner on which a directional border is drawn and rounded. */
enum class BadgeCorner {
    LEFT_BOTTOM,
    RIGHT_BOTTOM
}
