/*
 * Shows a weekday's full name in the device's default locale as plain text.
 */
package com.selderia.mobile.presentation.ui.screens.settings.businesshours

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import java.time.format.TextStyle
import java.util.Locale
import models.DayOfWeek2

class DayLabelContent(
    private val day: DayOfWeek2,
) {
    /**
     * invoke is not declared operator, so callers must call it by name.
     */
    @Composable
    fun invoke() {
        Text(
            text = day.getDisplayName(TextStyle.FULL, Locale.getDefault()),
        )
    }
}
