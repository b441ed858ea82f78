/*
 * Defines shared Compose colors as 32-bit ARGB literals, where the top byte is alpha, plus a
 * background alpha fraction; the light and dark palettes in the theme build from these names.
 */
package com.selderia.mobile.presentation.ui.theme

import androidx.compose.ui.graphics.Color

// Alpha values for backgrounds
const val LightBackgroundAlpha: Float = 0.05f

// Primary Colors
val Purple = Color(0xFF8F66CE)
val LightPurple = Color(0xFFB375DE)
val Pinkish = Color(0xFFBD7AE3)
val Greenish = Color(0xFF00C48C)
val GreenishLight = Color(0xFFB3EDDD)
val Iris = Color(0xFF4B4DED)
/**
 * Same RGB as Iris with alpha byte 0x33, which is 51/255 or 20% opacity, so it tints whatever lies
 * beneath.
 */
val Iris200 = Color(0x334B4DED)

// Primary variations
val Blue = Color(0xFF6979F8)
val LightBlue = Color(0xFF85B6FF)
val DarkBlue = Color(0xFF4F5CBE)
/**
 * Serves as primaryVariant in the light palette.
 */
val BlueLight = Color(0xFFE5E8FE)
/**
 * Serves as primaryVariant in the dark palette.
 */
val DarkBlueLight = Color(0xFFBDBFD3)
val Flamingo = Color(0xFFED4B9E)
/**
 * Flamingo at the same 0x33 (20%) alpha as Iris200.
 */
val Flamingo200 = Color(0x33ED4B9E)

// Semantic colors
val Red500 = Color(0xFFF86969)
val Indigo = Color(0xFF1A051D)
val TextLightGray = Color(0xFFD0C9D6)
val Gray = Color(0xFF8E8E93)

// Variant colors for different contexts
val Green = Color(0xFF46AF4A)
val GreenWhite = Color(0xFFF2F3F5)
val WhiteVariant = Color(0xFFFCFCFC)
val TanCream = Color(0xFFFDEBBB)
val DarkTanCream = Color(0xFFC0A356)

// Surface colors
val GraySurface = Color(0xFFF7F8F9)
val DarkGraySurface = Color(0xFFEDEDED)
val LightGraySurface = Color(0xFFF9F9F9)
val GrayOnSurface = Color(0xFF888990)

// Additional colors
val IxleTiaColor = Color(0xFFFEF6D7)
val GrayBorder = Color(0xFFE8E8E8)
