/*
 * Emits one Tab per title, marks as selected the tab whose position equals tabIndex, and writes
 * that position into tabIndex on click. Titles use bold body1 text on the surface color, and
 * unselected tabs use onBackground at medium alpha. Writing the state recomposes every reader of
 * it, so the selected flags here and any indicator reading the same state change together.
 */
package com.selderia.mobile.presentation.ui.screens.integrations

import androidx.compose.runtime.Composable
import androidx.compose.foundation.background
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material.ContentAlpha

class IntegrationTabsList(
    private val tabs: List<String>,
    private val tabIndex: MutableState<Int>
) {
    @Composable
    operator fun invoke() {
        // Skips recomposition when the inputs are unchanged and skipping is allowed.
        // List order sets the tab index, so reordering titles changes which tab is selected
        // for a given index.
        for (indexedValue in tabs.withIndex()) {
            // An empty list emits no tabs, and duplicate titles still get separate indices.
            val index = indexedValue.index
            val title = indexedValue.value
            // With titles A and B and tabIndex 1, only B is selected. The click lambda is
            // remembered per state and index, so each tab keeps the same lambda object across
            // recompositions.
            Tab(
                modifier = Modifier.background(
                    MaterialTheme.colors.surface, RectangleShape
                ),
                selected = tabIndex.value == index,
                onClick = remember(
                    tabIndex,
                    index
                ) { { tabIndex.value = index } },
                text = {
                    Text(
                        text = title, style = MaterialTheme.typography.body1.copy(
                            fontWeight = FontWeight.Bold
                        )
                    )
                },
                selectedContentColor = MaterialTheme.colors.onBackground,
                unselectedContentColor = MaterialTheme.colors.onBackground.copy(
                    alpha = ContentAlpha.medium
                )
            )
        }
    }
}
