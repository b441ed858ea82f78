/*
 * Declares one invocable search over text, an index range and filters, which streams the
 * accumulated results as UI results.
 */
package com.selderia.mobile.domain.usecases.search

import app.search.FullSearchResults
import com.selderia.mobile.presentation.viewmodels.UiResult
import kotlinx.coroutines.flow.Flow
import search.SearchType

interface SearchUseCase {
    operator fun invoke(
        searchText: String,
        fromIndex: Int,
        toIndex: Int,
        filters: List<SearchType>,
        results : FullSearchResults
    ): Flow<UiResult<FullSearchResults>>
}
