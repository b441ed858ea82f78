/*
 * Hides a modal bottom sheet when invoked, usable anywhere a no-argument callback is expected.
 */
package com.selderia.mobile.presentation.ui.screens.settings.snippets

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class HideBottomSheetAction(
    private val coroutineScope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        // hide() suspends during the closing animation, so it runs in a launched coroutine.
        coroutineScope.launch {
            bottomSheetState.hide()
        }
    }
}
