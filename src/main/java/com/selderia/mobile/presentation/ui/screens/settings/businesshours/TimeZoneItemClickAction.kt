/*
 * Click handler for one time-zone row: invoking it stores that row's name into the shared
 * selected-time-zone state.
 */
package com.selderia.mobile.presentation.ui.screens.settings.businesshours

import androidx.compose.runtime.MutableState
import api.TimezoneResponse

class TimeZoneItemClickAction(
    private val item: TimezoneResponse,
    private val selectedTimeZone: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        selectedTimeZone.value = item.name
    }
}
