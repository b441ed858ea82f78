/*
 * Renders a fixed channel label as plain Text: Instagram when the flag is true, Facebook
 * otherwise.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class ChannelNameText(private val isInstagram: Boolean) {

    @Composable
    operator fun invoke() = Text(if (isInstagram) "Instagram Channel" else "Facebook channel")
}
