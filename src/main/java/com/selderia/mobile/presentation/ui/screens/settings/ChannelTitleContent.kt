/*
 * Shows the channel title, using Instagram wording when the flag is true and Facebook wording
 * otherwise.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun ChannelTitleContent(isInstagram: Boolean) {
    Text(
        if (!isInstagram) "Facebook channel" else "Instagram Channel"
    )
}
