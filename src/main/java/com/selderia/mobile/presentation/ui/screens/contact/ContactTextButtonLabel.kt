/*
 * Renders the save string resource in ColorValue.primaryTextColor. invoke is a ButtonScope
 * extension, so it can only be called inside that scope, as lambda_3 does.
 */
package com.selderia.mobile.presentation.ui.screens.contact

import A.ButtonScope
import androidx.compose.ui.res.stringResource
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.selderia.mobile.R
import f0.ColorValue

internal object ContactTextButtonLabel {
    @Composable
    operator fun ButtonScope.invoke() {
        Text(
            text = stringResource(R.string.save),
            color = ColorValue.primaryTextColor,
        )
    }
}
