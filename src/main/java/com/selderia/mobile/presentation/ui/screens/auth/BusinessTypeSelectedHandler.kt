/*
 * Handles a pick in the role list: stores the chosen JobTitle in the view model's role state, then
 * nulls exposedList so no list stays open.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import com.selderia.mobile.presentation.viewmodels.auth.BusinessInfoViewModel
import com.selderia.mobile.presentation.viewmodels.auth.JobTitle
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class BusinessTypeSelectedHandler(
    private val businessInfoViewModel: BusinessInfoViewModel,
    private val exposedList: MutableState<InteractionFieldHelper?>,
) : Lambda<Unit>(1), (JobTitle) -> Unit {
    override fun invoke(it: JobTitle) {
        businessInfoViewModel.role.value = it
        exposedList.value = null
    }

}
