/*
 * Supplies a lazy-list item whose content is a text action button. Clicking it runs a
 * TriggerFullTextSearchAction that calls search on the held view model.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.selderia.mobile.presentation.ui.composables.items.TextActionButton
import com.selderia.mobile.presentation.viewmodels.search.FullTextSearchViewModel

/** List item holding a full-width button that triggers the search. */
class SearchButtonItem(private val fullTextSearchViewModel: FullTextSearchViewModel) :
    @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Horizontal padding comes from a dimension resource looked up by its numeric id, and then
        // the button fills the full remaining width. The LazyItemScope receiver is not used.
        TextActionButton(
            onClick = TriggerFullTextSearchAction(fullTextSearchViewModel),
            modifier = Modifier.padding(horizontal = dimensionResource(2131165641)).fillMaxWidth(1f),
        )
    }
}
