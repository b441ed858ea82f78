/*
 * Shows a grouped contact search result as a ViewMoreButton for the CONTACT search type. The
 * button gets the group's count, and the click callback is passed through unchanged.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.runtime.Composable
import com.selderia.mobile.presentation.ui.composables.search.ViewMoreButton
import app.search.GroupedContactsSearchResult
import search.SearchType

@Composable
fun ContactSearchItemContent(
    item: GroupedContactsSearchResult,
    onViewMoreClicked: () -> Unit,
) {
    ViewMoreButton(
        resultsNumber = item.count,
        type = SearchType.CONTACT,
        onViewMoreClicked = onViewMoreClicked
    )
}
