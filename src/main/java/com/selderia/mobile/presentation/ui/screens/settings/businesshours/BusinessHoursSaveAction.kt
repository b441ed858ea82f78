/*
 * Calls load on the business hours view model when invoked, so it can serve as a button callback.
 */
package com.selderia.mobile.presentation.ui.screens.settings.businesshours

import com.selderia.mobile.presentation.viewmodels.settings.EditBusinessHoursViewModel

internal class BusinessHoursSaveAction(
	private val editBusinessHoursViewModel: EditBusinessHoursViewModel
) : () -> Unit {
	override fun invoke() {
		editBusinessHoursViewModel.load()
	}
}
