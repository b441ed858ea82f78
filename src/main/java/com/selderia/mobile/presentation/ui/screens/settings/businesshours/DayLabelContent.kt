package com.selderia.mobile.presentation.ui.screens.settings.businesshours

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import domain.DayOfWeek

class DayLabelContent(
    private val day: DayOfWeek,
) {
    /**
     * Not an operator, so this is called as invoke() explicitly.
     */
    @Composable
    fun invoke() {
        Text(
            text = day.label,
        )
    }
}
