/*
 * Handles a pick in the industry list: writes the chosen Industry into the view model's industry
 * state, then sets exposedList to null, the value the dismiss actions use for no open list.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import com.selderia.mobile.presentation.viewmodels.auth.BusinessInfoViewModel
import com.selderia.mobile.presentation.viewmodels.auth.Industry
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class BusinessOptionSelectedHandler(
    private val businessInfoViewModel: BusinessInfoViewModel,
    private val exposedList: MutableState<InteractionFieldHelper?>,
) : Lambda<Unit>(1), (Industry) -> Unit {
    override fun invoke(it: Industry) {
        businessInfoViewModel.industry.value = it
        exposedList.value = null
    }

}
