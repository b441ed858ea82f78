/*
 * Gathers the theme's colour constants behind one AppColors object and adds semantic names, such
 * as danger or dividerColor, that point at those same constants. Shared composables can then ask
 * for a role instead of a raw shade. Every member is a getter that returns a top-level colour, so
 * the object holds no state and always matches the top-level values. The composable functions
 * choose between a fixed light colour and the current MaterialTheme colour, so they must be called
 * during composition inside a MaterialTheme.
 */
package com.selderia.mobile.presentation.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The app's named colours (the values of AppColors.kt) under one name, plus the semantic colours
 * the shared composables use. Light/dark dependent colours are composable functions.
 */
object AppColors {
    /**
     * Each property is a getter, not a stored field, so changing a top-level colour changes what
     * AppColors returns without touching this object.
     */
    val purple: Color get() = Purple
    val lightPurple: Color get() = LightPurple
    val pinkish: Color get() = Pinkish
    val greenish: Color get() = Greenish
    val greenishLight: Color get() = GreenishLight
    val iris: Color get() = Iris
    val iris200: Color get() = Iris200
    val blue: Color get() = Blue
    val lightBlue: Color get() = LightBlue
    val darkBlue: Color get() = DarkBlue
    val blueLight: Color get() = BlueLight
    val darkBlueLight: Color get() = DarkBlueLight
    val flamingo: Color get() = Flamingo
    val flamingo200: Color get() = Flamingo200
    val red500: Color get() = Red500
    val indigo: Color get() = Indigo
    val textLightGray: Color get() = TextLightGray
    val gray: Color get() = Gray
    val green: Color get() = Green
    val greenWhite: Color get() = GreenWhite
    val whiteVariant: Color get() = WhiteVariant
    val tanCream: Color get() = TanCream
    val darkTanCream: Color get() = DarkTanCream
    val graySurface: Color get() = GraySurface
    val darkGraySurface: Color get() = DarkGraySurface
    val lightGraySurface: Color get() = LightGraySurface
    val grayOnSurface: Color get() = GrayOnSurface
    val ixleTiaColor: Color get() = IxleTiaColor
    val grayBorder: Color get() = GrayBorder
    /**
     * White comes from Compose's Color.White rather than from one of the app's colour constants.
     */
    val white: Color get() = Color.White

    // Semantic colours
    val dividerColor: Color get() = GrayBorder
    /**
     * The semantic names reuse palette values: textSecondary is GrayOnSurface, and typingBubble
     * equals inputBackground because both are GraySurface. Changing one constant therefore
     * restyles every role mapped to it.
     */
    val textSecondary: Color get() = GrayOnSurface
    val textGray: Color get() = Gray
    val iconDisabled: Color get() = TextLightGray
    val inputBackground: Color get() = GraySurface
    val noteInputBackground: Color get() = IxleTiaColor
    val typingBubble: Color get() = GraySurface
    val typingDots: Color get() = Gray
    val buttonBackground: Color get() = Blue
    val danger: Color get() = Red500
    val dismissButtonColor: Color get() = Gray

    /** Background of highlighted tiles and floating buttons; follows light/dark mode. */
    @Composable
    fun highlightColor(): Color =
        if (MaterialTheme.colors.isLight) LightGraySurface else MaterialTheme.colors.surface

    /** Background of incoming message bubbles; follows light/dark mode. */
    @Composable
    fun incomingBubbleColor(): Color =
        if (MaterialTheme.colors.isLight) GraySurface else MaterialTheme.colors.surface

    /** Text colour on a primary (filled) button. */
    @Composable
    fun primaryButtonTextColor(): Color = MaterialTheme.colors.onPrimary

    /** Text colour of a secondary (outlined) button. */
    @Composable
    fun secondaryButtonTextColor(): Color = MaterialTheme.colors.primary
}
