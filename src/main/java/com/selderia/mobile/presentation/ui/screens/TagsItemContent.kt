package com.selderia.mobile.presentation.ui.screens

import B.LazyItemScope
import E8.TagsSearchResult
import O.Composer
import W8.SearchType
import com.selderia.mobile.presentation.ui.composables.search.ViewMoreButton
import kotlin.jvm.internal.Lambda

/**
 * Lazy-list item showing a view-more button for tag results.
 */
class TagsItemContent(
    private val tagsSearchResult: TagsSearchResult,
    private val onViewMoreClicked: () -> Unit,
) : Lambda<Unit>(3),
    (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        lazyItemScope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ViewMoreButton(
                resultCount = tagsSearchResult.count,
                searchType = SearchType.TAGS,
                onClick = onViewMoreClicked,
                composer = composer,
                changed = 48,
            )
        }
    }
}
