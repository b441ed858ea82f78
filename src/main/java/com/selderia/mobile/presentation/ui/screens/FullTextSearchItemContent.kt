/*
 * Renders a full-width text action button inside a lazy list item that starts a full-text search
 * when clicked. The click callback is a FullTextSearchInvokeAction built around the view model
 * this class holds, so a click runs that view model's search. Padding from the eight_dp dimension
 * resource comes before fillMaxWidth, so the filled width sits inside that horizontal inset.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.items.TextActionButton
import com.selderia.mobile.presentation.viewmodels.search.FullTextSearchViewModel

/**
 * Composable function to display the content for full text search items.
 */
internal class FullTextSearchItemContent(
    private val fullTextSearchViewModel: FullTextSearchViewModel,
) {
    /**
     * Declared on LazyItemScope, so it can only be called from a lazy list item block; a new
     * action object is built on each recomposition.
     */
    @Composable
    operator fun LazyItemScope.invoke() = TextActionButton(
        onClick = FullTextSearchInvokeAction(
            fullTextSearchViewModel = fullTextSearchViewModel,
        ),
        modifier = Modifier
            .padding(horizontal = dimensionResource(id = R.dimen.eight_dp))
            .fillMaxWidth(),
    )
}
