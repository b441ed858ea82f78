/*
 * Suspends while the given modal bottom sheet animates to its shown state.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.material.ModalBottomSheetState

internal suspend fun BottomSheetStateEffect(bottomSheetState: ModalBottomSheetState) {
    bottomSheetState.show()
}
