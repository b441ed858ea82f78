/*
 * Callback that opens a modal bottom sheet; show() is a suspending animation, so it runs in a
 * coroutine launched in the given scope and invoke returns at once.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class ShowBottomSheetAction(
    private val coroutineScope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch { bottomSheetState.show() }
    }
}
