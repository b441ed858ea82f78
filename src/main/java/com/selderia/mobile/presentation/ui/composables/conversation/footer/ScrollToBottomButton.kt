package com.selderia.mobile.presentation.ui.composables.conversation.footer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The jump-to-latest button over a conversation; it slides in while [visible]. */
@Composable
fun ScrollToBottomButton(modifier: Modifier = Modifier, visible: Boolean, onClick: () -> Unit) {
    jumpToBottomButton(enabled = visible, onClicked = onClick, modifier = modifier)
}
