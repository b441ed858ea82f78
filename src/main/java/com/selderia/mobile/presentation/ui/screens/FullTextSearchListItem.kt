package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.search.FullTextSearchViewModel
import kotlin.jvm.internal.Lambda

class FullTextSearchListItem(private val fullTextSearchViewModel: FullTextSearchViewModel): Lambda<Unit>(3), Function3<B.g_2, O.i_2, Int, Unit> {
    override fun invoke(itemScope: B.g_2, composer: O.i_2, changed: Int) {
        // Skip recomposition when nothing changed
        if ((changed and 0x51) == 16 && composer.s()) {
            composer.y()
        } else {
            // The cast to G0.G_2 throws if the search query state holds any other type.
            SearchQueryLabel((fullTextSearchViewModel.getSearchQuery().value as G0.G_2).a_5.u, composer, 0)
        }
    }
}
