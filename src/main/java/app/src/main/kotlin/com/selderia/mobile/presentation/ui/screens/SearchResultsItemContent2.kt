package com.selderia.mobile.presentation.ui.screens

import androidx.compose.runtime.Composer
import com.selderia.mobile.presentation.viewmodels.search.FullTextSearchViewModel

/** Lazy list item showing the text of the current search query. */
class SearchResultsItemContent2(
    val fullTextSearchViewModel: FullTextSearchViewModel,
) : kotlin.jvm.internal.Lambda<Unit>(3),
    Function3<B.g_2, Composer, Int, Unit> {
    /**
     * Reads the query state during composition, so this item recomposes whenever the query value
     * changes.
     */
    public override fun invoke(
        scope: B.g_2,
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only the text part of the current query is shown, not the rest of the query value.
            SearchQueryLabel(
                fullTextSearchViewModel.searchQuery.value.a_5.u,
                composer,
                0,
            )
        }
    }
}
