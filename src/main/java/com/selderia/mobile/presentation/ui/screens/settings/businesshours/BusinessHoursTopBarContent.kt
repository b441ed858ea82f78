/*
 * Adds actions to the top bar of the business-hours editor. While the shared isDirty flag is true,
 * it shows a text button that sends the edited BusinessDay to the view model and then navigates
 * up. Reading isDirty during composition makes the button appear or disappear when the flag
 * changes.
 */
package com.selderia.mobile.presentation.ui.screens.settings.businesshours

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.viewmodels.settings.EditBusinessHoursViewModel
import models.BusinessDay

class BusinessHoursTopBarContent(
    private val isDirty: MutableState<Boolean>,
    private val selectedDayParameters: MutableState<BusinessDay>,
    private val navHostController: NavHostController,
    private val editBusinessHoursViewModel: EditBusinessHoursViewModel
) {
    @Composable
    operator fun RowScope.invoke() {
        if (isDirty.value) {
            // selectedDayParameters is read at click time, so the day saved is the one current
            // when the button is pressed, and saving happens before leaving.
            TextButton(onClick = {
                editBusinessHoursViewModel.updateDay(selectedDayParameters.value)
                navHostController.navigateUp() }) {
            }
        }
    }
}
