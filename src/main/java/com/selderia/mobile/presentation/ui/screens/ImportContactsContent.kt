/*
 * Returns the composable body of the import-contacts screen. While the view model reports loading
 * it shows only a centred spinner; otherwise it starts a contact load if none has finished, then
 * shows a search bar, a select-all checkbox when the query is blank, and the grouped contact list.
 * The search text, select-all flag and selection map are owned by the caller and handed to the
 * handler objects, so they outlive recompositions of this lambda.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Checkbox
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.selderia.mobile.presentation.ui.composables.SearchBar
import com.selderia.mobile.presentation.viewmodels.contacts.ImportDeviceContactsViewModel
import contact.dto.DeviceContact

/**
 * A plain function that builds the lambda; the state reads happen inside it, so whichever
 * composition invokes the lambda recomposes when those values change.
 */
internal fun ImportContactsContent(
    importDeviceContactsViewModel: ImportDeviceContactsViewModel,
    searchInputState: MutableState<String>,
    selectAllCheckboxState: MutableState<Boolean>,
    selectedContactsState: SnapshotStateMap<String, Boolean>,
    groupedContactsListState: Map<String, List<DeviceContact>>
): @Composable () -> Unit = {

        val isLoading = importDeviceContactsViewModel.isLoadingContacts.value
        if (isLoading) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator()
            }
        } else {
            //load contacts only once
            if (!importDeviceContactsViewModel.isContactsLoaded.value) {
                // Called directly during composition, so the isContactsLoaded check is the only
                // thing stopping it from running again on every recomposition of this branch.
                importDeviceContactsViewModel.loadContacts()
            }

            Column(modifier = Modifier.fillMaxSize()) {
                Row(modifier = Modifier.fillMaxWidth(1f).padding(24.dp)) {
                    // A new SearchQueryChangeHandler is created on each recomposition, holding the
                    // caller's input state and the view model.
                    SearchBar(
                        searchValue = searchInputState.value,
                        searchQuery = SearchQueryChangeHandler(
                            searchInputState,
                            importDeviceContactsViewModel
                        ),
                    )
                }
                // isBlank also treats whitespace as empty, so a query of "  " still shows the
                // select-all row.
                if (searchInputState.value.isBlank()) {
                    //show select all toggle
                    Row(
                        modifier = Modifier.fillMaxWidth(1f).padding(horizontal = 24.dp, vertical = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The toggle gets the checkbox state, the selection map and the view
                        // model, so ticking it can update all three.
                        Checkbox(
                            checked = selectAllCheckboxState.value,
                            onCheckedChange = SelectAllContactsToggle(
                                selectAllCheckboxState,
                                selectedContactsState,
                                importDeviceContactsViewModel
                            )
                        )
                        Text(
                            text = "Select All",
                            modifier = Modifier.padding(start = 12.dp),
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                }
                // Contacts list
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(1f),
                    contentPadding = PaddingValues(bottom = 60.dp),
                    content = GroupedContactsListBuilder(
                        groupedContactsListState,
                        selectAllCheckboxState,
                        selectedContactsState
                    )
                )
            }
        }
}
