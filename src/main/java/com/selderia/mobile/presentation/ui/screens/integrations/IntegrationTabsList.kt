package com.selderia.mobile.presentation.ui.screens.integrations

import androidx.compose.foundation.background
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import theme.contentAlpha

/**
 * Draws one tab per title, with the tab's position in the list as its index.
 */
class IntegrationTabsList(
    private val tabs: List<String>,
    private val tabIndex: MutableState<Int>
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Skips recomposition when the inputs are unchanged and skipping is allowed.
        if ((p2 and 0xb) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            // List order sets the tab index, so reordering titles changes which tab is selected
            // for a given index.
            for (indexedValue in tabs.withIndex()) {
                val index = indexedValue.index
                val title = indexedValue.value
                // Tabs are created with enabled = false, so they take no clicks even though an
                // onClick is given.
                Tab(
                    modifier = Modifier.background(
                        MaterialTheme.colors.k(), RectangleShape
                    ),
                    selected = getTabIndex(tabIndex) == index,
                    enabled = false,
                    onClick = remember(
                        tabIndex,
                        index
                    ) { { tabIndex.value = index } },
                    text = {
                        Text(
                            text = title, style = MaterialTheme.typography.i.copy(
                                fontWeight = FontWeight.B
                            )
                        )
                    },
                    selectedContentColor = MaterialTheme.colors.c(),
                    unselectedContentColor = MaterialTheme.colors.c().copy(
                        alpha = contentAlpha(
                            0
                        )
                    )
                )
            }
        }
    }
}
