/*
 * Stacks numberOfItems cardSection calls vertically in a full-width column, converting the float
 * padding and image height to dp for each call.
 */
package com.selderia.mobile.presentation.ui.composables.items

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ImageRow(
    imageHeight: Float,
    padding: Float = 16f,
    numberOfItems: Int = 15,
) {
    BoxWithConstraints(
        modifier = Modifier.fillMaxWidth()
    ) {
        Column {
            // With the default of 15, indices 0 through 14 run; a count of zero or less gives an
            // empty column.
            for (item in 0 until numberOfItems) {
                cardSection(
                    padding.dp,
                    imageHeight.dp
                )
            }
        }
    }
}
