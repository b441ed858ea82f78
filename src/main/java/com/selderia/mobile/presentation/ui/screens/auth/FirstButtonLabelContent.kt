/*
 * Shows the create-with-invite button label at 16 sp, overriding the theme text size;
 * ButtonLabelLambdas.lambda1 places it in a button's RowScope slot.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.selderia.mobile.R

internal object FirstButtonLabelContent {
    @Composable
    operator fun invoke() {
        Text(
            stringResource(R.string.create_with_invite),
            fontSize = 16.sp,
        )
    }
}
