/*
 * Clears the flag that AddTimeSlotAction raises when no time is left after the last slot.
 */
package com.selderia.mobile.presentation.ui.screens.settings.businesshours

import androidx.compose.runtime.MutableState

internal class HideNotAvailablePopupAction(
      private val showNotTimeSlotAvailablePopup: MutableState<Boolean>,
) : () -> Unit {
      override fun invoke() {
            showNotTimeSlotAvailablePopup.value = false
      }
}
