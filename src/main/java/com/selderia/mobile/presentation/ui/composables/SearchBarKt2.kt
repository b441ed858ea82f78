/*
 * Shows a top app bar whose whole action area is a search field that is always open. The caller
 * owns the query text: it passes it in as searchValue, and every edit goes back out through
 * searchQuery. The navigation button clears the query and then closes the search.
 */
package com.selderia.mobile.presentation.ui.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R

@Composable
internal fun SearchAppBar(
    modifier: Modifier = Modifier,
    searchQuery: (String) -> Unit,
    searchValue: String,
    onCloseClicked: () -> Unit
) {
    val appbarColor = MaterialTheme.colors.background
    // The click and query lambdas are wrapped in remember, keyed on the callbacks they call, so
    // they are rebuilt only when a callback changes.
    TopAppBar(
        modifier = modifier,
        title = {},
        actions = {
            SearchBar(
                modifier = Modifier.fillMaxWidth().padding(end = dimensionResource(R.dimen.padding_x10)),
                searchQuery = remember(searchQuery) { { query: String -> searchQuery(query) } },
                searchValue = searchValue,
                isOpened = true
            )
        },
        navigationIcon = {
            IconButton(
                onClick = remember(onCloseClicked, searchQuery) {
                    {
                        // The empty query is sent before onCloseClicked, so the caller's search
                        // text is already reset when the bar is dismissed.
                        searchQuery("")
                        onCloseClicked()
                    }
                }
            ) {
                TopBarComposables.lambda2()
            }
        },
        backgroundColor = appbarColor,
        elevation = 3.dp
    )
}
