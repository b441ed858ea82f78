/*
 * Draws the navigate_before drawable at size 24 with a fixed ColorValue.primaryTextColor tint.
 * Unlike ContactAddIcon, it never reads LocalColors, so a different value provided through that
 * local does not change its color.
 */
package com.selderia.mobile.presentation.ui.screens.contact

import A.SizeModifiers
import K.IconComposable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selderia.mobile.R
import f0.ColorValue
import x0.PainterResources

internal object ContactBackIcon {
    @Composable
    operator fun invoke() {
        IconComposable.icon(
            icon = PainterResources.painterResource(R.drawable.navigate_before),
            description = "back",
            modifier =
                SizeModifiers.size(
                    Modifier,
                    24,
                ),
            tint = ColorValue.primaryTextColor,
        )
    }
}
