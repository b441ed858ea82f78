/*
 * A two-argument callback that calls NamedItemRow again with the captured values and the
 * `$composer` taken from its first argument; its second argument is ignored. `$changed` has bit 1
 * set before it goes through O.U0_2.b: for example 4 becomes 5, and 5 stays 5.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

class MentionChipRow(
    private val `$changed`: Int,
    private val `$default`: Int,
    private val onRemove: () -> Unit,
    private val onClick: () -> Unit,
    private val modifier: a0.f_2,
    private val name: String,
    private val canRemove: Boolean
) : (Any?, Any?) -> Unit {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ) {
        val `$composer` = p1 as O.i_2
        NamedItemRow(
            O.U0_2.b(`$changed` or 1),
            `$default`,
            onRemove,
            onClick,
            `$composer`,
            modifier,
            name,
            canRemove
        )
    }
}
