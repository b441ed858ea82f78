package com.selderia.mobile.presentation.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

private class ModifierContentLambda(
    private val modifier: Modifier,
    private val changed: Int,
    private val defaultMask: Int
) : (Composer, Int) -> Unit {
    /**
     * Forwards the captured modifier and default mask unchanged, with the low bit of changed
     * forced on.
     */
    override fun invoke(composer: Composer, unused: Int) {
        SearchHintPlaceholder(
            modifier = modifier,
            composer = composer,
            changed = changed or 1,
            defaultMask = defaultMask
        )
    }

}
