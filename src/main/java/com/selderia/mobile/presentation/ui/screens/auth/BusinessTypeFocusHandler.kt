/*
 * Focus callback for the business field: when the field gains focus it records "business" as the
 * view model's currentFocus, then logs that value.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import android.util.Log
import com.selderia.mobile.presentation.viewmodels.auth.BusinessInfoViewModel
import androidx.compose.ui.focus.FocusState
import kotlin.jvm.internal.Lambda

class BusinessTypeFocusHandler(
    private val businessInfoViewModel: BusinessInfoViewModel,
) : Lambda<Unit>(1), (FocusState) -> Unit {
    override fun invoke(it: FocusState) {
        // Losing focus leaves currentFocus unchanged, so the log shows whichever field last took
        // focus.
        if (it.isFocused) {
            businessInfoViewModel.currentFocus.value = "business"
        }
        Log.d("CurrentFocus", businessInfoViewModel.currentFocus.value)
    }

}
