package com.selderia.mobile.presentation.ui.composables.fundamental.bottomsheet

import androidx.compose.ui.graphics.vector.ImageVector

/** Content of an action bottom sheet: an optional title above a list of actions. */
data class BottomSheetData(
    val title: String?,
    val actions: List<BottomSheetAction>,
)

/** One row of an action bottom sheet: an optional icon, its label and what a tap does. */
data class BottomSheetAction(
    val icon: ImageVector?,
    val text: String,
    val onClick: () -> Unit,
)
