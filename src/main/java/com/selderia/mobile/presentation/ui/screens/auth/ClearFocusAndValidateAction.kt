/*
 * Continue action for the business-info form: clears focus without forcing it, then calls
 * submitBusinessInfo on the view model.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import com.selderia.mobile.presentation.viewmodels.auth.BusinessInfoViewModel
import androidx.compose.ui.focus.FocusManager
import kotlin.jvm.internal.Lambda

class ClearFocusAndValidateAction(
    private val focusManager: FocusManager,
    private val businessInfoViewModel: BusinessInfoViewModel,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // Focus is cleared before the view model call starts.
        focusManager.clearFocus(false)
        businessInfoViewModel.submitBusinessInfo()
    }

}
