/*
 * Handles each business-name edit by storing the text in the view model; unlike the full-name
 * handler, it runs no validation.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import com.selderia.mobile.presentation.viewmodels.auth.BusinessInfoViewModel
import kotlin.jvm.internal.Lambda

class BusinessNameChangeHandler(
    private val businessInfoViewModel: BusinessInfoViewModel,
) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(it: String) {
        businessInfoViewModel.setBusinessName(it)
    }

}
