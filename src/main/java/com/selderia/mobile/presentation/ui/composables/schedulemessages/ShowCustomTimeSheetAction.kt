/*
 * Wraps the show-custom-time callback as a function object; invoking it just forwards the call.
 */
package com.selderia.mobile.presentation.ui.composables.schedulemessages

class ShowCustomTimeSheetAction(
    private val showCustomTimeBottomSheet: () -> Unit
) : () -> Unit {

    override fun invoke() {
        showCustomTimeBottomSheet.invoke()
    }
}
