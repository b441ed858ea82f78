/*
 * Renders a small text button whose label joins the view-more string, the result count and a label
 * for the search type, and passes clicks straight to the caller's callback.
 */
package com.selderia.mobile.presentation.ui.composables.search

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selderia.mobile.R
import search.SearchType

@Composable
fun ViewMoreButton(resultsNumber: Int, type: SearchType, onViewMoreClicked: () -> Unit) {
    TextButton(
        onClick = onViewMoreClicked, contentPadding = PaddingValues(12.dp, 8.dp)
    ) {
        val mainText = stringResource(R.string.view_more)
        // Any search type outside these five gets an empty label, so the text then ends with the
        // count and a trailing space.
        val typeText = when (type) {
            SearchType.CONTACT -> stringResource(R.string.nav_contacts)
            SearchType.NOTES -> stringResource(R.string.notes)
            SearchType.TASKS -> stringResource(R.string.tasks)
            SearchType.INTERACTIONS -> stringResource(R.string.interactions)
            SearchType.TAGS -> stringResource(R.string.header_tags)
            else -> ""
        }
        // For 5 task results, this gives the view-more string, then 5, then the tasks string,
        // separated by single spaces.
        val text = "$mainText $resultsNumber $typeText"

        Text(text = text, fontSize = 12.sp)
    }
}
