/*
 * Supplies a button's content, which is either a progress spinner or the resend-verification text
 * depending on a loading flag.
 */
package com.selderia.mobile.presentation.ui.composables.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R

/**
 * Declared on RowScope, so it can only be called inside a row-scoped content slot such as a
 * Button's.
 */
@Composable
fun RowScope.LoadingButtonContent2(isLoading: Boolean) {
    if (isLoading) {
        // While loading, a small spinner replaces the label; the shown caller also disables its
        // button at that time.
        CircularProgressIndicator(
            modifier = Modifier.size(22.dp),
            strokeWidth = 2.dp,
        )
    } else {
        Text(text = stringResource(R.string.resend_verification_text))
    }
}
