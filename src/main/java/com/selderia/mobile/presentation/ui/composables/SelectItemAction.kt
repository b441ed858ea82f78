/*
 * Builds a click handler that forwards the item only when it is not already selected.
 */
package com.selderia.mobile.presentation.ui.composables

import models.BottomNavItem

fun SelectItemAction(selected : Boolean, onItemClick: (BottomNavItem) -> Unit, item: BottomNavItem): () -> Unit {
    return {
        if (!selected) {
            onItemClick(item)
        }
    }
}
