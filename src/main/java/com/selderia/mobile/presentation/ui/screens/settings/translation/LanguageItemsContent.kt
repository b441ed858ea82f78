/*
 * Draws one row of a lazy language list. The language at the given index becomes a full-width text
 * button, with its native name on the left and its English name on the right. Tapping the row
 * passes that language to onLanguageSelected.
 */
package com.selderia.mobile.presentation.ui.screens.settings.translation

import androidx.compose.material.MaterialTheme
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import translation.model.TranslationLanguage

@Composable
internal fun LazyItemScope.LanguageItemsContent(
    items: List<TranslationLanguage>,
    onLanguageSelected: (TranslationLanguage) -> Unit,
    index: Int,
) {
    // The index must be inside items, because List.get throws for any index outside it; the item
    // count the caller gives the list has to match this list.
    val language = items[index]
    // The click lambda captures this row's language, so the callback receives the same entry that
    // the row shows.
    TextButton(
        onClick = { onLanguageSelected(language) },
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
    ) {
        // SpaceBetween pushes the two names to opposite edges, and fillMaxWidth lets the row span
        // the whole button.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = language.nativeName,
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.body1,
            )
            Text(
                text = language.englishName,
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.body1,
            )
        }
    }
}
