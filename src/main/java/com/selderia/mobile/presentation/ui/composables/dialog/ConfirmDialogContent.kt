/*
 * Supplies two fixed composable lambdas for a confirmation dialog: a button label read from string
 * resources and a centered icon.
 */
package com.selderia.mobile.presentation.ui.composables.dialog

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.unit.dp
import androidx.compose.material.MaterialTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.res.stringResource
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import com.selderia.mobile.R
import androidx.compose.ui.res.painterResource
object ConfirmDialogContent {

    /**
     * The RowScope receiver matches the content slot of a Material button, so this lambda can be
     * passed straight in as a button's content.
     */
    val lambda1: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.yes))
    }

    val lambda2: @Composable () -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            // The icon is decorative, so contentDescription is null and accessibility services
            // skip it; its 64 dp size and error-color tint are fixed here.
            Icon(
                painter = painterResource(R.drawable.ic_success),
                contentDescription = null,
                modifier = Modifier.size(64.dp),
                tint = MaterialTheme.colors.error,
            )
        }
    }
}
