/*
 * Draws one tab label, made of its string resource plus an optional result count, on a single
 * ellipsized line. The font size is shrunk step by step until the label fits. The size state is
 * owned by the caller: it is passed in as minTabTextSize and changed only through
 * setMinTabTextSize. A shrink therefore takes effect only when the caller stores the new value and
 * this composable runs again.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

class TabTextContent(
    private val tabTextStringId: Int,
    private val numberOfResults: Int?,
    private val minTabTextSize: TextUnit,
    private val setMinTabTextSize: (TextUnit) -> Unit
) {
    @Composable
    operator fun invoke(tabScope: ColumnScope) {
        val modifier1 = Modifier.padding(vertical = 12.dp)
        val label = stringResource(id = tabTextStringId)
        // With 5 results the text becomes "Label (5)". With null, counts is empty and the text is
        // "Label " with a trailing space.
        val counts = numberOfResults?.let { "($it)" } ?: ""
        val text = "$label $counts"
        val textStyle2 = MaterialTheme.typography.h4
        Text(
            text = text,
            modifier = modifier1,
            fontSize = minTabTextSize,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            // Remembered per setter and current size so the callback is only rebuilt when they change
            onTextLayout = remember(setMinTabTextSize, minTabTextSize) {
                { textLayoutResult: TextLayoutResult ->
                    if (textLayoutResult.didOverflowWidth) {
                        // Each layout that still overflows shrinks the size by 10%, for example
                        // 16sp, then 14.4sp, then 12.96sp, until the text fits on one line.
                        setMinTabTextSize(minTabTextSize * 0.9f)
                    }
                }
            },
            style = textStyle2
        )
    }
}
