package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Composable lambdas for a toolbar title, a back icon and two button labels.
 */
object ButtonLambdas {
    /** Title text displayed in the toolbar. */
    @JvmField
    var lambda1: @Composable () -> Unit = {
        // Shows the change_credentials string as the toolbar title.
        Text(stringResource(com.selderia.mobile.R.string.change_credentials))
    }

    /** Back navigation icon for the toolbar. */
    @JvmField
    var lambda2: @Composable () -> Unit = {
        // Unlike the icon in ScreenLambdas, this draws a drawable resource.
        Icon(
            painterResource(com.selderia.mobile.R.drawable.baseline_arrow_back_24),
            "back",
            Modifier.size(24.dp),
            MaterialTheme.colors.primary,
        )
    }

    /** Button label. */
    @JvmField
    var lambda3: @Composable RowScope.() -> Unit = {
        Text(stringResource(com.selderia.mobile.R.string.get_link))
    }

    /** Button label. */
    @JvmField
    var lambda4: @Composable RowScope.() -> Unit = {
        Text(stringResource(com.selderia.mobile.R.string.update))
    }
}
