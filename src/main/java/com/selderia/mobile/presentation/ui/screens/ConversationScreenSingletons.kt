package com.selderia.mobile.presentation.ui.screens

/** Fixed composable lambdas of the conversation screen. */
internal object ConversationScreenSingletons {
    /** Label of the button that opens an interaction's summary. */
    val lambda_1: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
        androidx.compose.material.Text(
            androidx.compose.ui.res.stringResource(com.selderia.mobile.R.string.view_summary),
        )
    }
}

