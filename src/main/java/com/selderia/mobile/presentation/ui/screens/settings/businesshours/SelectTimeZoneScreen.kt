/*
 * Shows a searchable list of time zones and lets the user pick one for the business hours being
 * edited. The pick is held in local remembered state, seeded from EditBusinessHoursViewModel's
 * current business hours. Only the Save action passes the pick to setTimezone and pops the back
 * stack. The search text lives in BusinessHoursTimezoneViewModel, and each recomposition filters
 * that view model's list by name. The list is then scrolled so the selected entry sits near the
 * top.
 */
package com.selderia.mobile.presentation.ui.screens.settings.businesshours

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.composables.SearchBar
import com.selderia.mobile.presentation.viewmodels.settings.BusinessHoursTimezoneViewModel
import com.selderia.mobile.presentation.viewmodels.settings.EditBusinessHoursViewModel
import java.util.TimeZone

private const val TAG = "SelectTimezoneScreenCom"

@Composable
fun SelectTimeZoneScreen(
    navHostController: NavHostController,
    editBusinessHoursViewModel: EditBusinessHoursViewModel,
    businessHoursTimezoneViewModel: BusinessHoursTimezoneViewModel
) {

    // Read through .value in two places: when seeding the selection and when deciding whether Save
    // is shown.
    val currentBusinessHours = editBusinessHoursViewModel.currentBusinessHours

    // Selected time zone
    val selectedTimeZone = remember {
        // remember runs this seed only once while the screen stays composed, so later changes to
        // the stored timezone do not overwrite the user's pick.
        val timezone = currentBusinessHours.value.timezone
        mutableStateOf(
            if (timezone.isBlank()) {
                TimeZone.getDefault().id
            } else {
                timezone
            }
        )
    }

    // List of time zones
    val timezoneList = businessHoursTimezoneViewModel.timezoneList

    // Search
    val searchTimezone = businessHoursTimezoneViewModel.searchTimezone
    // Recomputed on every recomposition as a case-insensitive substring match on name; a blank or
    // whitespace-only query keeps the full list.
    val filteredTimezonesList = if (searchTimezone.value.isNotBlank()) {
        Log.d(
            TAG,
            "Filter: ${searchTimezone.value}"
        )
        timezoneList.filter {
            it.name.contains(
                searchTimezone.value,
                ignoreCase = true
            )
        }
    } else {
        timezoneList
    }

    val listState = rememberLazyListState()

    // Scroll to selected time zone
    if (timezoneList.isNotEmpty()) {
        // Keyed on the filtered list, so the effect restarts and scrolls again whenever a new
        // query changes the filtered result; the guard above checks the full list, not the
        // filtered one.
        LaunchedEffect(key1 = filteredTimezonesList) {
            Log.d(
                TAG,
                "Launched effect timezoneList"
            )
            // indexOfFirst gives -1 when the selected zone is not in the filtered list, which the
            // next step turns into 0.
            var index = filteredTimezonesList.indexOfFirst { timezone ->
                timezone.name == selectedTimeZone.value
            }
            // Leaves three entries above the selection: selected index 10 scrolls to item 7, while
            // index 2 or -1 scrolls to 0.
            index = if (index >= 3) {
                index - 3
            } else {
                0
            }
            listState.scrollToItem(index)
        }
    }

    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            TopAppBar(
                title = {
                    Text(text = "Select time zone")
                },
                navigationIcon = {
                    IconButton(
                        onClick = {
                            navHostController.popBackStack()
                        }
                    ) {
                        Icon(
                            imageVector = Icons.Filled.ArrowBack,
                            contentDescription = null
                        )
                    }
                },
                actions = {
                    if (selectedTimeZone.value != currentBusinessHours.value.timezone) {
                        // Shown only when the pick differs from the stored timezone; a click first
                        // writes the pick to the view model and then pops the back stack.
                        TextButton(
                            onClick = {
                                editBusinessHoursViewModel.setTimezone(
                                    selectedTimeZone.value
                                )
                                navHostController.popBackStack()
                            }
                        ) {
                            Text(text = "Save")
                        }
                    }
                },
                backgroundColor = MaterialTheme.colors.background
            )
        }
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // Loading is checked before error, so the spinner wins if both flags are set.
            if (businessHoursTimezoneViewModel.isLoadingTimezoneList.value) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center)
                )
            } else if (businessHoursTimezoneViewModel.isErrorTimezoneList.value) {
                Text(
                    text = "Error",
                    modifier = Modifier.align(Alignment.Center)
                )
            } else {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 16.dp)
                        .padding(top = 24.dp, bottom = 0.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The query goes straight into the view model's state; that write triggers
                    // recomposition, which refilters the list and can restart the scroll effect.
                    SearchBar(
                        searchValue = searchTimezone.value,
                        searchQuery = {
                            searchTimezone.value = it
                        }
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    // Uses the same listState that the LaunchedEffect scrolls, which is how the
                    // initial jump to the selected zone reaches this list.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = listState,
                        content = TimezoneListContent(
                            filteredTimezonesList = filteredTimezonesList,
                            currentBusinessHours = currentBusinessHours,
                            selectedTimeZone = selectedTimeZone
                        )
                    )
                }
            }
        }
    }
}
