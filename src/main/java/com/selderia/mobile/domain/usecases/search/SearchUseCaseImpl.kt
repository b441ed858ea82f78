package com.selderia.mobile.domain.usecases.search

import app.search.FullSearchResults
import com.selderia.mobile.presentation.viewmodels.UiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repositories.SearchApi

class SearchUseCaseImpl(
    private val fullTextSearchRepository: SearchApi
) : SearchUseCase {

    override fun invoke(
        searchText: String,
        fromIndex: Int,
        toIndex: Int,
        filters: List<String>,
        results : FullSearchResults
    ): Flow<UiResult<FullSearchResults>> = flow {

        // The repository takes the range before the query text, unlike the argument order of
        // invoke.
        val searchResultEither = fullTextSearchRepository.search(fromIndex, toIndex, searchText, filters)

        // Failure still emits the unchanged previous results, so the screen keeps what it had.
        searchResultEither.handleAsync(
            onSuccess = { searchedItemsDto ->

                emit(UiResult.Success(results.add(searchedItemsDto.toFullSearchResults())))
            },
            onFailure = { error ->
                emit(UiResult.Failure(isNetworkError = error.isNetworkError, value2 = results))
            }
        )
    }
}
