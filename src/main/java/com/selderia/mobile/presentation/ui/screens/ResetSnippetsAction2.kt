/*
 * On each invocation, clears the snippet form and then sets the new-message bottom sheet type to
 * ScreenState.RefreshingState, in that order.
 */
package com.selderia.mobile.presentation.ui.screens


internal class ResetSnippetsAction2(
    private val snippetsViewModel: com.selderia.mobile.presentation.viewmodels.snippets.SnippetsViewModel,
    private val newMessageViewModel: com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel
) : Function0<kotlin.Unit> {

    override fun invoke() {
        snippetsViewModel.resetForm()
        newMessageViewModel.setBottomSheetType(ScreenState.RefreshingState)
    }
}
