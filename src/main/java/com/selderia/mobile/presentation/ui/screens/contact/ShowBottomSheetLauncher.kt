package com.selderia.mobile.presentation.ui.screens.contact

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

public class ShowBottomSheetLauncher(
    private val coroutineScope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
) : () -> Unit {
    public override operator fun invoke() {
        // Showing also suspends for the animation, so it is launched in the given scope.
        coroutineScope.launch {
            bottomSheetState.show()
        }
    }
}
