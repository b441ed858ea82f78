/*
 * Draws a full-width text action button, inset on both sides by the default margin, whose click
 * handler comes from FullTextSearchClickAction built around the search view model.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.items.TextActionButton
import com.selderia.mobile.presentation.viewmodels.search.FullTextSearchViewModel

@Composable
fun FullTextSearchSecondItem(fullTextSearchViewModel: FullTextSearchViewModel) {
    val dynamicPadding = dimensionResource(R.dimen.default_margin)
    // The handler is rebuilt on each recomposition. Padding comes before fillMaxWidth, so the
    // button spans the width inside the margins.
    TextActionButton(
        onClick = FullTextSearchClickAction(fullTextSearchViewModel),
        modifier = Modifier.padding(horizontal = dynamicPadding).fillMaxWidth(),
    )
}
