/*
 * Builds a LazyListScope block that emits one TimezoneItem per entry in the filtered list. An
 * entry is marked selected when its name equals the value held in selectedTimeZone. Clicking an
 * entry writes its name into that state, which recomposes the list with the new selection.
 */
package com.selderia.mobile.presentation.ui.screens.settings.businesshours

import android.util.Log
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import models.BusinessHours
import api.TimezoneResponse

/**
 * Returns a lambda instead of emitting content, so the caller hands it to a lazy list as its
 * content block; the log call runs each time the block is executed.
 */
@Suppress("FunctionNaming")
fun TimezoneListContent(
    filteredTimezonesList: List<TimezoneResponse>,
    currentBusinessHours: MutableState<BusinessHours>,
    selectedTimeZone: MutableState<String>,
): LazyListScope.() -> Unit =
    {
        Log.d("SelectTimezoneScreenCom", "LazyColumn: ")
        items(filteredTimezonesList) { timezone ->
            val isSelected =
                selectedTimeZone.value?.let { extractedSelectedTimeZone ->
                    extractedSelectedTimeZone == timezone.name
                } ?: run { currentBusinessHours.value.timezone == timezone.name }
            // Keyed on the state object and the timezone, so the click lambda is reused across
            // recompositions and rebuilt only when either changes.
            val onTimeZoneClicked = remember(selectedTimeZone, timezone) { { selectedTimeZone.value = timezone.name } }
            TimezoneItem(timezone, isSelected, onTimeZoneClicked)
        }
    }
