package com.selderia.mobile.presentation.ui.screens

import O.Composer
import O.updateChangedFlags
import a0.Modifier
import kotlin.jvm.internal.Lambda

/**
 * Restart lambda that re-invokes the chip with its captured arguments.
 */
internal class RemovableItemContent(
    private val changed: Int,
    private val defaultBits: Int,
    private val onClick: () -> Unit,
    private val remove: () -> Unit,
    private val modifier: Modifier,
    private val name: String,
    private val canRemove: Boolean,
) : Lambda<Unit>(2),
    (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changedFlags: Int,
    ) {
        // Forces bit 1 into the captured change flags, so the chip is always recomposed rather
        // than skipped.
        SelectableChip(
            changed = updateChangedFlags(changed or 1),
            defaultBits = defaultBits,
            onClick = onClick,
            remove = remove,
            composer = composer,
            modifier = modifier,
            name = name,
            canRemove = canRemove,
        )
    }
}
