package com.selderia.mobile.presentation.ui.composables.dialog

import A.Box
import A.RowScope
import A.fillMaxWidth
import A.size
import A.stringResource
import K.Icon
import K.Text
import K.b0_2
import M0.dp
import a0.Alignment
import a0.Modifier
import androidx.compose.runtime.Composable
import com.selderia.mobile.R
import x0.painterResource

/**
 * Confirm button label plus a success icon centered by a full-width Box.
 */
object ConfirmDialogContent {

    val lambda1: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.yes))
    }

    val lambda2: @Composable () -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            // contentDescription is null, so accessibility services skip the icon; the tint is
            // read from the current composition local each recomposition.
            Icon(
                painter = painterResource(R.drawable.ic_success),
                contentDescription = null,
                modifier = Modifier.size(64.dp),
                tint = b0_2.a_5.current.b(),
            )
        }
    }
}
