/*
 * Runs a paged full-text search and emits UI results, adding each new page to the results already
 * on screen. The flow first emits either Refreshing, which carries the existing results, or Idle
 * when there are none. It then calls the repository once. On success with no earlier results, the
 * page is emitted as it is; otherwise each category list is joined across old and new. On failure
 * the existing results ride along as data, and the message falls back to a fixed text when none
 * can be extracted from the error body.
 */
package com.selderia.mobile.domain.usecases.search

import com.selderia.mobile.presentation.viewmodels.UiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repositories.FullTextSearchRepository
import app.search.FullSearchResults
import search.SearchType
import com.selderia.mobile.utils.StringResources

public class FullTextSearchUseCase(
    private val fullTextSearchRepository: FullTextSearchRepository,
) {

    public operator fun invoke(
        existingSearchResults: FullSearchResults?,
        text: String,
        pageNumber: Int,
        pageSize: Int,
        types: List<SearchType>,
    ): Flow<UiResult<FullSearchResults>> {
        return flow {
            // Refreshing keeps earlier pages visible while the next one loads, whereas Idle
            // signals that there is nothing yet to show.
            if (existingSearchResults != null) {
                emit(UiResult.Refreshing(existingSearchResults))
            } else {
                emit(UiResult.Idle)
            }

            // pageNumber is passed straight through as skip, with no scaling by pageSize, so the
            // caller's value is used by the repository as given.
            val result = fullTextSearchRepository.search(
                text = text,
                skip = pageNumber,
                take = pageSize,
                searchTypes = types,
            )

            // A category present on both sides is merged. If either side is null, the category
            // keeps the items of the other side. Example: 20 existing notes plus a page of 10 gives 30 notes.
            result.handleAsync(
                onSuccess = { success ->
                    if (existingSearchResults != null) {
                        // Append the newly loaded page to the results already shown
                        val localExistingInteractions = existingSearchResults.interactions?.data?.toMutableList()
                        // toMutableList makes a new list each time, so the addAll calls below
                        // never alter the lists held by existingSearchResults.
                        val localExistingNotes = existingSearchResults.notes?.data?.toMutableList()
                        val localExistingTasks = existingSearchResults.tasks?.data?.toMutableList()
                        val localExistingContacts = existingSearchResults.contacts?.data?.toMutableList()
                        val localExistingTags = existingSearchResults.tags?.data?.toMutableList()

                        // If an existing category is null, the safe call on its local copy skips
                        // the addAll. The new items for that category are then taken as they come
                        // when the result is built.
                        success.value.interactions?.data?.let { localExistingInteractions?.addAll(it) }
                        success.value.notes?.data?.let { localExistingNotes?.addAll(it) }
                        success.value.tasks?.data?.let { localExistingTasks?.addAll(it) }
                        success.value.contacts?.data?.let { localExistingContacts?.addAll(it) }
                        success.value.tags?.data?.let { localExistingTags?.addAll(it) }

                        // For each category, the merged list is passed to withData on the new
                        // page's object. When the new page lacks that category, the existing
                        // object is reused unchanged, so a category absent from both sides stays
                        // null.
                        emit(
                            UiResult.Success(
                                value = FullSearchResults(
                                    interactions = success.value.interactions?.let { new -> localExistingInteractions?.let { new.withData(it) } ?: new } ?: existingSearchResults.interactions,
                                    contacts = success.value.contacts?.let { new -> localExistingContacts?.let { new.withData(it) } ?: new } ?: existingSearchResults.contacts,
                                    notes = success.value.notes?.let { new -> localExistingNotes?.let { new.withData(it) } ?: new } ?: existingSearchResults.notes,
                                    tasks = success.value.tasks?.let { new -> localExistingTasks?.let { new.withData(it) } ?: new } ?: existingSearchResults.tasks,
                                    tags = success.value.tags?.let { new -> localExistingTags?.let { new.withData(it) } ?: new } ?: existingSearchResults.tags,
                                ),
                            ),
                        )
                    } else {
                        // With no earlier results this page is the first, so there is nothing to
                        // merge.
                        emit(UiResult.Success(value = success.value))
                    }
                },
                onFailure = { failure ->
                    val error = StringResources.extractMessage(failure.errorBody)

                    emit(
                        UiResult.Failure(
                            isRecoverable = failure.isNetworkError,
                            message = error ?: "Something went wrong",
                            data = existingSearchResults,
                        ),
                    )
                },
            )
        }
    }
}
