/*
 * Builds the content for a lazy-list header that shows one character in upper case, centred in a
 * box 40 dp wide, in an 18 sp subtitle style.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale

internal fun InitialStickyHeaderSecond(
    initial: Char
): @Composable LazyItemScope.() -> Unit = {
    Box(
        modifier = Modifier.width(40.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Locale.ROOT makes the case mapping the same on every device language, and align(Center)
        // overrides the box's TopStart default for this text.
        Text(
            text = initial.toString().uppercase(Locale.ROOT),
            modifier = Modifier.align(Alignment.Center),
            style = MaterialTheme.typography.subtitle2.copy(
                fontSize = 18.sp
            )
        )
    }
}
