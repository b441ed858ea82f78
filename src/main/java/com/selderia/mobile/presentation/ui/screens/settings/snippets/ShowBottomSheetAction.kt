/*
 * Opens a modal bottom sheet when invoked, unless it is already visible.
 */
package com.selderia.mobile.presentation.ui.screens.settings.snippets

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class ShowBottomSheetAction(
    private val coroutineScope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            // isVisible is read inside the coroutine, just before show() would suspend on the
            // opening animation.
            if (!bottomSheetState.isVisible)
                bottomSheetState.show()
        }
    }
}
