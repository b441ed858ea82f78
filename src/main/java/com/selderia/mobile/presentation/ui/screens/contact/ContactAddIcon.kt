/*
 * Draws the add drawable through IconComposable.icon at size 24. The tint is read from LocalColors
 * at composition time, so it follows whatever value that local provides at the call site.
 */
package com.selderia.mobile.presentation.ui.screens.contact

import A.SizeModifiers
import K.IconComposable
import K.LocalColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selderia.mobile.R
import x0.PainterResources

internal object ContactAddIcon {
    @Composable
    operator fun invoke() {
        IconComposable.icon(
            icon = PainterResources.painterResource(R.drawable.add),
            description = "add",
            modifier =
                SizeModifiers.size(
                    Modifier,
                    24,
                ),
            tint = LocalColors.current.tint(),
        )
    }
}
