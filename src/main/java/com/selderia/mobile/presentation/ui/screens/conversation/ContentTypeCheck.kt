package com.selderia.mobile.presentation.ui.screens.conversation

import com.selderia.mobile.presentation.ui.screens.InteractionUiState

/**
 * Accepts an InteractionUiState and does nothing, for places where such a callback is required.
 */
object ContentTypeCheck : (InteractionUiState) -> Unit {
    override fun invoke(type: InteractionUiState) {}
}
