/*
 * Fills a lazy list with one item per searched tag, using the tag list to build the item content
 * types and row content. When the search result is null, nothing is added and the list stays
 * empty.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavHostController
import app.search.TagsSearchResult

class TagsLazyListBuilder(private val tagsData: TagsSearchResult?, private val navHostController: NavHostController) : Function1<LazyListScope, Unit> {
    override fun invoke(listScope: LazyListScope) {
        listScope.run {
            tagsData?.let { tagsData ->
                val tagsList = tagsData.data
                items(
                    count = tagsList.size,
                    key = null,
                    contentType = ItemContentMapper(NullResultLambda, tagsList),
                    itemContent = TagListItemRenderer(tagsList, navHostController),
                )
            }
        }
    }
}
