package com.selderia.mobile.presentation.ui.theme

import android.content.res.Configuration
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration

/**
 * Applies the app theme with light/dark mode support. By default follows the night mode of the
 * current configuration and applies the matching color palette.
 *
 * @param darkTheme Whether to use dark theme (defaults to system preference)
 * @param content The composable content to wrap with the theme
 */
@Composable
fun ApplyTheme(
    darkTheme: Boolean = (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
        Configuration.UI_MODE_NIGHT_YES,
    content: @Composable () -> Unit
) {
    // Both palettes use the same secondary and error colors, so only the primary, background,
    // surface and on-colors change with the mode.
    val colors = if (darkTheme) DarkColorPalette else LightColorPalette

    // Shapes and Typography here are this package's values, not the Material defaults, because
    // they shadow the Material names.
    MaterialTheme(
        colors = colors,
        typography = Typography,
        shapes = Shapes,
        content = content
    )
}

/** Dark color palette for dark mode support */
private val DarkColorPalette = darkColors(
    primary = DarkBlue,
    primaryVariant = DarkBlueLight,
    secondary = Purple,
    secondaryVariant = LightPurple,
    background = Color(0xFF202529),
    surface = Color(0xFF32383D),
    error = Red500,
    onPrimary = Color.White,
    onSecondary = Color.White,
    onBackground = Color(0xFFA1B4C4),
    onSurface = TextLightGray,
    onError = Color.White
)

/** Light color palette for light mode support */
private val LightColorPalette = lightColors(
    primary = Blue,
    primaryVariant = BlueLight,
    secondary = Purple,
    secondaryVariant = LightPurple,
    background = Color.White,
    surface = Color.White,
    error = Red500,
    onPrimary = Color.White,
    onSecondary = Color.White,
    onBackground = Indigo,
    onSurface = Indigo,
    onError = Color.White
)
