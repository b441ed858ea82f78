package com.selderia.mobile.presentation.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Shows the search hint placeholder with the captured modifier.
 */
private fun ModifierContentLambda(
    modifier: Modifier,
): @Composable () -> Unit = {
    SearchHintPlaceholder(
        modifier = modifier,
    )
}
