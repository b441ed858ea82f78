package com.selderia.mobile.presentation.ui.screens.settings.businesshours

import com.selderia.mobile.presentation.viewmodels.settings.EditBusinessHoursViewModel

/**
 * Switch listener for business hours status; the switch's reported value is discarded.
 */
internal class BusinessHoursToggleListener(
    private val editBusinessHoursViewModel: EditBusinessHoursViewModel
) : (Boolean) -> Unit {
	// The toggled value itself is ignored; the view model flips its own state.
	override fun invoke(checked: Boolean) {
		editBusinessHoursViewModel.toggleStatus()
	}
}
