/*
 * Handles each full-name edit by storing the text and then validating it; validateFullName takes
 * no argument, so it runs after setFullName.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import com.selderia.mobile.presentation.viewmodels.auth.BusinessInfoViewModel
import kotlin.jvm.internal.Lambda

class BusinessFieldUpdater(
    private val businessInfoViewModel: BusinessInfoViewModel,
) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(it: String) {
        businessInfoViewModel.setFullName(it)
        businessInfoViewModel.validateFullName()
    }

}
