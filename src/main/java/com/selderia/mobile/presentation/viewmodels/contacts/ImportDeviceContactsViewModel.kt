/*
 * Loads the device's contacts through the repository, groups them by initial for display, filters
 * them by a search query and uploads the chosen ones. loadContacts fills contactsList and
 * groupedContacts, and both filterContacts and uploadContacts read contactsList, so they see no
 * contacts until a load has finished. Compose state flags report loading progress,
 * selectedContacts holds the chosen ids, and upload outcomes leave as one-off events through a
 * channel exposed as a flow.
 */
package com.selderia.mobile.presentation.viewmodels.contacts

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.util.Log

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.viewModelScope

import com.selderia.mobile.data.network.Result
import com.selderia.mobile.data.repositories.ContactsRepository
import com.selderia.mobile.presentation.viewmodels.base.BaseEventViewModel
import app.analytics.AnalyticsScreen
import contact.dto.DeviceContact
import com.selderia.mobile.domain.usecases.analytics.PostEnterViewEventUseCase
import com.selderia.mobile.domain.usecases.analytics.PostLeaveViewEventUseCase

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@SuppressLint("Range")
class ImportDeviceContactsViewModel(
    private val contactsRepository: ContactsRepository,
    context: Context,
    iPostEnterViewEventUseCase: PostEnterViewEventUseCase,
    iPostLeaveEventUseCase: PostLeaveViewEventUseCase,
) : BaseEventViewModel(iPostEnterViewEventUseCase, iPostLeaveEventUseCase, AnalyticsScreen.IMPORT_CONTACTS) {
    val isContactsLoaded = mutableStateOf(false)
    val isLoadingContacts = mutableStateOf(false)
    val contactsList = mutableListOf<DeviceContact>()
    val groupedContacts = mutableMapOf<String, List<DeviceContact>>()
    /**
     * Keyed by contact id; uploadContacts checks only whether a key is present, so an entry mapped
     * to false still counts as selected.
     */
    val selectedContacts = SnapshotStateMap<String, Boolean>()
    val selectAllState = mutableStateOf(false)
    private val contentResolver: ContentResolver = context.contentResolver
    private val eventChannel = Channel<ContactsUploadState>()
    /**
     * receiveAsFlow hands each event to just one collector, even when several are collecting.
     */
    val events get() = eventChannel.receiveAsFlow()
    val filteredGroupedContacts = mutableMapOf<String, List<DeviceContact>>()

    fun loadContacts() {
        isLoadingContacts.value = true
        viewModelScope.launch {
            val loadedContacts = contactsRepository.getDeviceContacts()
            Log.d("ImportDeviceContactsVM", loadedContacts.toString())
            contactsList.clear()
            contactsList.addAll(loadedContacts)
            // The old groups are dropped so a reload does not keep contacts that are no longer on
            // the device.
            groupedContacts.clear() // Clear previous grouped contacts
            // Groups the sorted contacts under the uppercased first character of the name, and
            // empty names under "?". groupBy keeps the sorted order inside each group, so "anna"
            // and "Bob" give the keys "A" and "B".
            groupedContacts.putAll(
                loadedContacts.sortedWith(ContactNameComparator())
                    .groupBy { if (it.fullName.isNotEmpty()) it.fullName.first().uppercase() else "?" },
            )
            isContactsLoaded.value = true // Notify observers that contacts are loaded
            isLoadingContacts.value = false
        }
    }

    fun filterContacts(query: String) {
        // A blank query returns at once and leaves filteredGroupedContacts holding the previous
        // results.
        if (query.isBlank()) {
            return
        }
        filteredGroupedContacts.clear() // Clear previous filtered contacts
        // Matching ignores case, so the query "an" finds both "Anna" and "Dan".
        val filteredList = contactsList.filter { it.fullName.lowercase().contains(query.lowercase()) }
        filteredGroupedContacts.putAll(
            filteredList
                .sortedWith(FilteredContactNameComparator())
                .groupBy { it.fullName.firstOrNull().toString().uppercase() },
        )
    }

    fun uploadContacts() {
        // The upload starts only when select-all is on or at least one id is selected, and the
        // list that is sent is built from the selectedContacts keys alone.
        if (!selectAllState.value && selectedContacts.isEmpty()) {
            return
        }
        isLoadingContacts.value = true
        viewModelScope.launch {
            val contactsToUpload = contactsList.filter { contact ->
                selectedContacts.containsKey(contact.id)
            }
            when (val result = contactsRepository.uploadContacts(contactsToUpload)) {
                is Result.Success -> {
                    Log.d("ImportDeviceContactsVM", result.value.toString())
                    eventChannel.send(ContactsUploadState.ContactsUploadSucceeded)
                }

                is Result.Failure -> {
                    eventChannel.send(ContactsUploadState.ContactsUploadFailed())
                }
            }
            // Cleared after either outcome, and only once the event has been sent.
            isLoadingContacts.value = false
        }
    }
}
