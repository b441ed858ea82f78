/*
 * Draws the close drawable tinted with the current LocalColors text color and an empty
 * description. It passes no size modifier.
 */
package com.selderia.mobile.presentation.ui.screens.contact

import K.IconComposable
import K.LocalColors
import androidx.compose.runtime.Composable
import com.selderia.mobile.R
import x0.PainterResources

internal object ContactInputField {
    @Composable
    operator fun invoke() {
        IconComposable.icon(
            icon = PainterResources.painterResource(R.drawable.close),
            description = "",
            tint = LocalColors.current.textColor(),
        )
    }
}
