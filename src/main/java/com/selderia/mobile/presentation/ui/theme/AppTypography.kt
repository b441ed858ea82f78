package com.selderia.mobile.presentation.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.selderia.mobile.R

/**
 * Roboto font family configuration with all available weights and styles. Used as the default font
 * family of the typography.
 */
private val robotoFonts = FontFamily(
    Font(R.font.roboto_bold, FontWeight.Bold, FontStyle.Normal),
    Font(R.font.roboto_medium, FontWeight.Medium, FontStyle.Normal),
    Font(R.font.roboto_light, FontWeight.Light, FontStyle.Normal),
    Font(R.font.roboto_thin, FontWeight.Thin, FontStyle.Normal),
    Font(R.font.roboto_regular, FontWeight.Normal, FontStyle.Normal),
    Font(R.font.roboto_italic, FontWeight.Normal, FontStyle.Italic)
)

/** PingFang SC font family configuration. */
private val pingFangScFont = FontFamily(
    Font(R.font.pingfang_sc_semibold, FontWeight.SemiBold),
    Font(R.font.pingfang_sc_medium, FontWeight.Medium),
    Font(R.font.pingfang_sc_regular, FontWeight.Light)
)

/**
 * Typography configuration defining text styles for all UI components. Uses Roboto as the default font
 * family.
 */
val Typography =
    Typography(
        // Headline styles
        h1 =
            TextStyle(
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 28.sp
            ),
        h2 = TextStyle(
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 26.sp
        ),
        h3 = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 24.sp
        ),
        h4 = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 22.sp
        ),
        h5 = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 20.sp
        ),

        // Subtitle styles
        subtitle1 = TextStyle(
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 24.sp
        ),
        subtitle2 = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 22.sp
        ),

        // Body text styles
        body1 = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 24.sp
        ),
        body2 = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 22.sp
        ),

        // Button style
        button = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 22.sp
        ),

        // Small text styles
        caption = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.Light,
            lineHeight = 20.sp
        ),
        overline = TextStyle(
            fontSize = 10.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 20.sp
        ),

        // Font family definitions
        defaultFontFamily = robotoFonts
    )
