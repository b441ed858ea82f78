/*
 * Returns a tab-row indicator composable. It places a centered, top-aligned row at the position of
 * the currently selected tab and draws a short rounded bar inside it in the theme's primary color.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal fun TabTitleContent(tabIndex: MutableState<Int>): @Composable (List<TabPosition>) -> Unit = { tabTitles ->
    run {
        // tabIndicatorOffset is an extension declared in TabRowDefaults, so the with block brings
        // it into scope. It moves and resizes the row to match the selected tab.
        val tabTitle: Modifier = with(TabRowDefaults) {
            // tabIndex.value chooses which TabPosition to follow. It must lie between 0 and
            // tabTitles.size - 1, or the list lookup throws IndexOutOfBoundsException.
            Modifier.fillMaxWidth(1.0f).tabIndicatorOffset(tabTitles[tabIndex.value])
        }
        // The single child is a bar 3dp tall and at least 40dp wide, with only its top corners
        // rounded. Center arrangement keeps it in the middle of the selected tab's span.
        Row(
            modifier = tabTitle,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
            content = {
                // Indicator bar under the selected tab
                Box(
                    modifier = Modifier
                        .height(3.dp)
                        .widthIn(min = 40.dp)
                        .weight(0.3f, fill = false)
                        .background(
                            MaterialTheme.colors.primary,
                            RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp),
                        ),
                )
            },
        )
    }
}
