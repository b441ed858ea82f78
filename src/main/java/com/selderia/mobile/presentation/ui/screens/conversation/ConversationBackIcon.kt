package com.selderia.mobile.presentation.ui.screens.conversation

import A.SizeModifiers
import K.IconComposable
import K.LocalColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selderia.mobile.R
import x0.PainterResources

internal object ConversationBackIcon {
    @Composable
    operator fun invoke() {
        // The back icon is 24 in size, and its tint comes from the composition-local colours
        // rather than ColorValue.
        IconComposable.icon(
            icon = PainterResources.painterResource(R.drawable.navigate_before),
            description = "back",
            modifier = SizeModifiers.size(Modifier, 24),
            tint = LocalColors.current.tint(),
        )
    }
}
