/*
 * Navigation-icon content that draws an IconButton showing the shared back arrow
 * (AddContactComposables.lambda2). Its click is wired to a BackClickAction built over
 * showDiscardDialog.
 */
package com.selderia.mobile.presentation.ui.screens.contact

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class DiscardDialogContent(
    private val showDiscardDialog: MutableState<Boolean>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) != 2 || !composer.skipping) {
            // Click action is remembered and recreated only when the dialog state changes
            composer.startReplaceableGroup(1157296644)
            // changed compares showDiscardDialog with the object stored in this slot on the
            // previous pass. Passing a different MutableState makes invalid true.
            val invalid = composer.changed(showDiscardDialog)
            var onClick = composer.rememberedValue()
            // Composer.Empty means nothing has been stored yet, which is the case on the first
            // composition. A handler is then created even when invalid is false.
            if (invalid || onClick === Composer.Empty) {
                onClick = BackClickAction(showDiscardDialog)
                composer.updateRememberedValue(onClick)
            }
            // This call must balance the startReplaceableGroup above; an unmatched group would
            // break the composer's slot layout.
            composer.endReplaceableGroup()
            // The remembered value comes back untyped, so it is cast to a no-argument function.
            // The cast holds because this slot stores only BackClickAction instances.
            @Suppress("UNCHECKED_CAST")
            IconButton(
                onClick = onClick as () -> Unit,
                content = AddContactComposables.lambda2,
                composer = composer,
                changed = 24576
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
