/*
 * Runs one paged search through the search API and turns the outcome into a UI result. On success
 * it emits the earlier results merged with the new page. On failure it emits the earlier results
 * unchanged, along with the network-error flag. Callers pass in the results shown so far, so
 * paging builds up the list without the use case holding any state.
 */
package com.selderia.mobile.domain.usecases.search

import app.search.FullSearchResults
import com.selderia.mobile.presentation.viewmodels.UiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repositories.SearchApi
import search.SearchType

class SearchUseCaseImpl(
    private val fullTextSearchRepository: SearchApi
) : SearchUseCase {

    override fun invoke(
        searchText: String,
        fromIndex: Int,
        toIndex: Int,
        filters: List<SearchType>,
        results : FullSearchResults
    ): Flow<UiResult<FullSearchResults>> = flow {

        // The repository call runs only when the flow is collected, so each collection sends the
        // request again.
        val searchResultEither = fullTextSearchRepository.search(fromIndex, toIndex, searchText, filters)

        // On failure the caller gets back the results it passed in, so the list on screen stays as
        // it was.
        searchResultEither.handleAsync(
            onSuccess = { searchedItemsDto ->

                emit(UiResult.Success(results.add(searchedItemsDto.value)))
            },
            onFailure = { error ->
                emit(UiResult.Failure(isNetworkError = error.isNetworkError, value = results))
            }
        )
    }
}

/**
 * The results shown so far followed by one more page: each section's items are appended and the
 * counts are the new page's. A section missing on either side takes the other side's.
 */
private fun FullSearchResults.add(page: FullSearchResults): FullSearchResults = FullSearchResults(
    interactions = page.interactions?.let { p -> interactions?.let { p.copy(data = it.data + p.data) } ?: p } ?: interactions,
    contacts = page.contacts?.let { p -> contacts?.let { p.copy(data = it.data + p.data) } ?: p } ?: contacts,
    notes = page.notes?.let { p -> notes?.let { p.copy(data = it.data + p.data) } ?: p } ?: notes,
    tasks = page.tasks?.let { p -> tasks?.let { p.copy(data = it.data + p.data) } ?: p } ?: tasks,
    tags = page.tags?.let { p -> tags?.let { p.copy(data = it.data + p.data) } ?: p } ?: tags,
)
