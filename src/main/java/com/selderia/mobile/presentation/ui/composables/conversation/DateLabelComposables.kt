/*
 * Shows a date string as a small rounded label centred across the full width of its row. The outer
 * Box takes the caller's modifier plus full width and centres the Text. The Text gets the theme
 * surface colour and medium shape as its background, with 5dp of padding inside it.
 */
package com.selderia.mobile.presentation.ui.composables.conversation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selderia.mobile.presentation.ui.theme.AppColors

/**
 * fillMaxWidth is added after the caller's modifier, so the Box always spans the row and the
 * centring has room to work.
 */
@Composable
fun DateLabel(modifier: Modifier = Modifier, date: String) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        // Background comes before padding in the chain, so the 5dp sits inside the coloured shape;
        // swapping the two would put the padding outside and leave the text touching the shape's
        // edge.
        Text(
            modifier = Modifier
                .background(
                    color = MaterialTheme.colors.surface,
                    shape = MaterialTheme.shapes.medium,
                )
                .padding(5.dp),
            text = date,
            style = MaterialTheme.typography.body2,
            color = AppColors.textLightGray
        )
    }
}
