package com.selderia.mobile.presentation.ui.screens

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

/** Fixed composable lambdas of the channels screen. */
internal object ChannelsScreenSingletons {
    /** Back arrow of the top bar (the button resets the forwarding number and leaves). */
    val iconContent: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
    }
}
