/*
 * The two display states of the expandable floating action button.
 */
package com.selderia.mobile.presentation.ui.composables

/** Whether the expandable FAB shows its item list. */
enum class FabButtonState {
    COLLAPSED,
    EXPANDED
}
