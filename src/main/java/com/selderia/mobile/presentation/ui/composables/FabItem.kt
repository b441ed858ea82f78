package com.selderia.mobile.presentation.ui.composables

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Holds one mini FAB entry; badgeCount is always null here, since it has no constructor parameter.
 */
class FabItem(
    val id: String,
    val icon: ImageVector,
    val label: String?,
) {
    // This is an optional property to add a badge count with the FAB item
    val badgeCount: Int? = null
}
