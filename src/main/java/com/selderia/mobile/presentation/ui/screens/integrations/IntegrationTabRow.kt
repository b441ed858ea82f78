/*
 * Draws the selected-tab indicator under the tab at tabIndex, using the positions passed in by the
 * tab row, as a 3 dp bar in the primary color with rounded top corners. Reading tabIndex.value
 * makes it redraw when the index changes.
 */
package com.selderia.mobile.presentation.ui.screens.integrations

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class IntegrationTabRow(private val tabIndex: MutableState<Int>) {
    @Composable
    operator fun invoke(p1: List<TabPosition>) {
        Box(
            modifier = with(TabRowDefaults) {
                // tabIndex.value must lie in 0 until p1.size, or this lookup throws.
                Modifier.tabIndicatorOffset(p1[tabIndex.value])
            }
                .height(3.dp)
                .padding(horizontal = 80.dp)
                .background(
                    MaterialTheme.colors.primary,
                    RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp)
                )
        )
    }
}
