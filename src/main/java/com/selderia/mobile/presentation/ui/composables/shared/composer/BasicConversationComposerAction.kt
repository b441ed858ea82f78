/*
 * Pairs an icon painter and an optional description with a click callback.
 */
package com.selderia.mobile.presentation.ui.composables.shared.composer

import androidx.compose.ui.graphics.painter.Painter

data class BasicConversationComposerAction(
    val icon: Painter,
    val desc: String?,
    val action: () -> Unit
)
