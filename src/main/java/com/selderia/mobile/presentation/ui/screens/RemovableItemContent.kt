package com.selderia.mobile.presentation.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Shows the chip with its captured arguments.
 */
internal fun RemovableItemContent(
    onClick: () -> Unit,
    remove: () -> Unit,
    modifier: Modifier,
    name: String,
    canRemove: Boolean,
): @Composable () -> Unit = {
        SelectableChip(
            onClick = onClick,
            onRemove = remove,
            modifier = modifier,
            name = name,
            removable = canRemove,
        )
}
