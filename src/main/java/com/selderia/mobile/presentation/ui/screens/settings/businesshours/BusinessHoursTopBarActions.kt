package com.selderia.mobile.presentation.ui.screens.settings.businesshours

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import models.BusinessHours
import com.selderia.mobile.presentation.viewmodels.settings.EditBusinessHoursViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Composable function to display the actions available in the business hours top bar.
 *
 * This composable function renders the actions available in the business hours top bar.
 * It contains a save button that is shown only when the business hours are modified.
 *
 * @param isDirty Holder for a boolean that indicates if the business hours have been modified.
 * @param coroutineScope Coroutine scope for managing asynchronous tasks.
 * @param currentBusinessHours Holder for the current business hours.
 * @param editBusinessHoursViewModel ViewModel for editing business hours.
 * @param showSelectTimezoneAlert Holder for a boolean that indicates if the timezone selection alert should be displayed.
 * @param navHostController The navigation controller for managing screen transitions.
 */
@Composable
fun RowScope.BusinessHoursTopBarActions(
      isDirty: MutableState<Boolean>,
      coroutineScope: CoroutineScope,
      currentBusinessHours: MutableState<BusinessHours>,
      editBusinessHoursViewModel: EditBusinessHoursViewModel,
      showSelectTimezoneAlert: MutableState<Boolean>,
      navHostController: NavHostController,
) {
      // The Save button appears only once an edit has marked the hours modified.
      if (isDirty.value) {
            // The click launches a coroutine in the given scope, so the suspend save does not
            // block the UI thread.
            TextButton(
                  onClick = {
                        coroutineScope.launch {
                              // A timezone must be selected before the business hours can be saved.
                              if (currentBusinessHours.value.timezone.isEmpty()) {
                                    showSelectTimezoneAlert.value = true
                              } else {
                                    // The screen is left only when saveBusinessHours reports
                                    // success; on failure the user stays with edits intact.
                                    if (editBusinessHoursViewModel.setBusinessHours()) {
                                          navHostController.navigateUp()
                                    }
                              }
                        }
                  },
            ) {
                  Text(text = "Save")
            }
      }
}
