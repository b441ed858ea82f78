/*
 * These objects stand in for composition locals: LocalColors.current and
 * LocalTypographyKey.current always return the same objects. Their composable getters read
 * MaterialTheme at call time, so the values follow the surrounding theme without anything being
 * provided.
 */
package com.selderia.mobile.countryselector

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// The theme values the country picker reads (text and icon colours, heading style), taken from
// the current Material theme so the picker follows the app's theme.

/** The picker's colours. */
object CountrySelectorColors {
    @Composable
    fun textColor(): Color = MaterialTheme.colors.onBackground

    @Composable
    fun iconTint(): Color = MaterialTheme.colors.onSurface
}

/** The picker's text styles. */
object CountrySelectorTypography {
    val selectCountryHeading: TextStyle
        /**
         * Takes h6 and overrides only the weight and size, to semi-bold and 18sp; the other h6
         * attributes, such as the font family, carry over.
         */
        @Composable get() = MaterialTheme.typography.h6.copy(fontWeight = FontWeight.SemiBold, fontSize = 18.sp)
}

/** Read as LocalColors.current. */
object LocalColors {
    val current: CountrySelectorColors
        /**
         * Always the same object; no CompositionLocalProvider is involved.
         */
        @Composable get() = CountrySelectorColors
}

/** Read as LocalTypographyKey.current. */
object LocalTypographyKey {
    val current: CountrySelectorTypography
        @Composable get() = CountrySelectorTypography
}
