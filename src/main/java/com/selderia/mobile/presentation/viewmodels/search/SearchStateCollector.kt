/*
 * Turns each search state emitted by a flow into separate UI states on the view model for
 * interactions, contacts, notes, tasks and contacts by tags. Idle and Refreshing switch loading
 * on, and Success and Failure switch it off. Contacts are mapped and then grouped by first letter,
 * notes go through the view model's note mapper, and the other categories pass through unchanged.
 * Only Success stores the full result, records whether the counts match and moves the page number
 * forward, so each successful emission counts as one fetched page.
 */
package com.selderia.mobile.presentation.viewmodels.search

import kotlinx.coroutines.flow.FlowCollector
import app.search.FullSearchResults
import app.search.GroupedContactsSearchResult
import app.search.NotesSearchResult
import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.utils.AlphabeticalGrouper

class SearchStateCollector(private val viewModel: FullTextSearchViewModel) : FlowCollector<UiResult<FullSearchResults>> {
    override suspend fun emit(value: UiResult<FullSearchResults>) {
        when (value) {
            // Idle resets every category to Idle while loading is on, so no results from an
            // earlier search stay on screen.
            UiResult.Idle -> {
                viewModel.isLoading.value = true
                viewModel.interactionSearchResults.value = UiResult.Idle
                viewModel.contactsSearchResults.value = UiResult.Idle
                viewModel.notesSearchResults.value = UiResult.Idle
                viewModel.tasksSearchResults.value = UiResult.Idle
                viewModel.contactByTagsSearchResults.value = UiResult.Idle
            }

            is UiResult.Success -> {
                // The full result is stored before any category state is written, so anything
                // reacting to a category already finds the matching full result on the view model.
                viewModel.setCurrentFullResult(result = value.value)
                // fetchedAllData is whatever countsMatch reports for this result, and it is
                // recalculated on every Success.
                viewModel.fetchedAllData.value = value.value.countsMatch()
                viewModel.interactionSearchResults.value =
                    UiResult.Success(value.value.interactions)
                // A null contacts section stays null inside Success and does not become an empty
                // group. Otherwise the contacts are mapped with mapContacts and grouped by first
                // letter, and the count is kept as received.
                viewModel.contactsSearchResults.value =
                    UiResult.Success(value.value.contacts?.let { contactsSearchResult ->
                        GroupedContactsSearchResult(
                            contactsSearchResult.count,
                            AlphabeticalGrouper.groupByFirstLetter(
                                viewModel.mapContacts(
                                    contactsSearchResult.data
                                )
                            )
                        )
                    })
                viewModel.notesSearchResults.value =
                    UiResult.Success(value.value.notes?.let { notesSearchResult ->
                        NotesSearchResult(notesSearchResult.count, notesSearchResult.data.map {
                            // Each raw note is converted by contactNoteMapper one by one, while
                            // the count is copied unchanged.
                            viewModel.contactNoteMapper.map(from = it)
                        })
                    })
                viewModel.tasksSearchResults.value = UiResult.Success(value.value.tasks)
                viewModel.contactByTagsSearchResults.value = UiResult.Success(value.value.tags)
                // The page number rises by one on every Success, including the first, so a page
                // number of 1 becomes 2. Idle, Failure and Refreshing leave it unchanged.
                viewModel.setPageNumber(viewModel.pageNumber + 1)
                // Loading is cleared only after every category state has been written.
                viewModel.isLoading.value = false
            }

            is UiResult.Failure -> {
                // Every category gets the same error fields along with any partial data the
                // failure carries. That data is mapped exactly as in Success, so a screen can show
                // results next to the error.
                viewModel.contactsSearchResults.value = UiResult.Failure(
                    isNetworkError = value.isNetworkError,
                    errorMessage = value.errorMessage,
                    value = value.value?.contacts?.let { contactsSearchResult ->
                        GroupedContactsSearchResult(
                            contactsSearchResult.count,
                            AlphabeticalGrouper.groupByFirstLetter(
                                viewModel.mapContacts(
                                    contactsSearchResult.data
                                )
                            )
                        )
                    },
                    errorMessageStringId = value.errorMessageStringId
                )
                viewModel.interactionSearchResults.value = UiResult.Failure(
                    isNetworkError = value.isNetworkError,
                    errorMessage = value.errorMessage,
                    value = value.value?.interactions,
                    errorMessageStringId = value.errorMessageStringId
                )
                viewModel.notesSearchResults.value = UiResult.Failure(
                    isNetworkError = value.isNetworkError,
                    errorMessage = value.errorMessage,
                    value = value.value?.notes?.let { notesSearchResult ->
                        NotesSearchResult(notesSearchResult.count, notesSearchResult.data.map {
                            viewModel.contactNoteMapper.map(from = it)
                        })
                    },
                    errorMessageStringId = value.errorMessageStringId
                )
                viewModel.tasksSearchResults.value = UiResult.Failure(
                    isNetworkError = value.isNetworkError,
                    errorMessage = value.errorMessage,
                    value = value.value?.tasks,
                    errorMessageStringId = value.errorMessageStringId
                )
                viewModel.contactByTagsSearchResults.value = UiResult.Failure(
                    isNetworkError = value.isNetworkError,
                    errorMessage = value.errorMessage,
                    value = value.value?.tags,
                    errorMessageStringId = value.errorMessageStringId
                )

                // Failure does not store the full result or change the page number; it only writes
                // the error states and ends loading.
                viewModel.isLoading.value = false
            }

            is UiResult.Refreshing -> {
                // Refreshing keeps loading on, and only a later Success or Failure turns it off.
                // Each category wraps whatever partial data the refresh carries, or null when
                // there is none.
                viewModel.isLoading.value = true
                viewModel.interactionSearchResults.value = UiResult.Refreshing(value.value?.interactions)
                viewModel.contactsSearchResults.value = UiResult.Refreshing(value.value?.contacts?.let { contactsSearchResult ->
                        GroupedContactsSearchResult(
                            contactsSearchResult.count,
                            AlphabeticalGrouper.groupByFirstLetter(
                                viewModel.mapContacts(
                                    contactsSearchResult.data
                                )
                            )
                        )
                    })
                viewModel.notesSearchResults.value = UiResult.Refreshing(value.value?.notes?.let { notesSearchResult ->
                        NotesSearchResult(notesSearchResult.count, notesSearchResult.data.map {
                            viewModel.contactNoteMapper.map(from = it)
                        })
                    })
                viewModel.tasksSearchResults.value = UiResult.Refreshing(value.value?.tasks)
                viewModel.contactByTagsSearchResults.value = UiResult.Refreshing(value.value?.tags)
            }
        }
    }
}
