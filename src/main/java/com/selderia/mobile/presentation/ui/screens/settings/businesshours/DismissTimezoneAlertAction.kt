/*
 * Clears the shared timezone-alert flag, so composables reading that MutableState recompose with
 * it false.
 */
package com.selderia.mobile.presentation.ui.screens.settings.businesshours

import androidx.compose.runtime.MutableState

internal class DismissTimezoneAlertAction(private val showSelectTimezoneAlert: MutableState<Boolean>) : () -> Unit {
	override fun invoke() {
		showSelectTimezoneAlert.value = false
	}
}
