package com.selderia.mobile.presentation.ui.composables

// Click action for the mini FAB item
class FabItemClickAction(
    private val onFabItemClicked: (FabItem) -> Unit,
    private val item: FabItem
) : () -> Unit {

    /**
     * Hands the stored item to the callback, so one handler serves every mini FAB.
     */
    override fun invoke() {
        onFabItemClicked.invoke(item)
    }
}
