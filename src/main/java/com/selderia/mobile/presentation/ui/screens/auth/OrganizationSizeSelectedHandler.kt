/*
 * Handles a pick in the organization-size list: stores the chosen CompanySize in the view model's
 * organizationSize state, then nulls exposedList so the list closes.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import com.selderia.mobile.presentation.viewmodels.auth.BusinessInfoViewModel
import com.selderia.mobile.presentation.viewmodels.auth.CompanySize
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class OrganizationSizeSelectedHandler(
    private val businessInfoViewModel: BusinessInfoViewModel,
    private val exposedList: MutableState<InteractionFieldHelper?>,
) : Lambda<Unit>(1), (CompanySize) -> Unit {
    override fun invoke(it: CompanySize) {
        businessInfoViewModel.organizationSize.value = it
        exposedList.value = null
    }

}
