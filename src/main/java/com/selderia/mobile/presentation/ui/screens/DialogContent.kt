package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** Composable lambdas of the contacts permission dialog. */
object DialogContent {
    /** Label of the button that requests the contacts permission. */
    @JvmField
    var lambda4: @Composable RowScope.() -> Unit = {
        Text(stringResource(com.selderia.mobile.R.string.grant_permission))
    }
}
