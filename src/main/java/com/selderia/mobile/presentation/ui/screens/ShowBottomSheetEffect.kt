/*
 * Suspends while the given modal bottom sheet shows, so it must run inside a coroutine.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
suspend fun showBottomSheetEffect(
    bottomSheetState: ModalBottomSheetState
) {
    bottomSheetState.show()
}
