/*
 * Shows one comment activity as a single row: the creation time, a small circular dot, then the
 * comment body. The row is vertically centered and starts at the leading edge, so the time and dot
 * keep their natural width while the body takes what is left.
 */
package com.selderia.mobile.presentation.ui.composables.task

import androidx.compose.foundation.background
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.foundation.shape.CircleShape
import app.activity.Activity2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selderia.mobile.utils.formatRelativeTime

@Composable
fun CommentItem(modifier: Modifier = Modifier, item: Activity2) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The time is a caption at medium alpha and semi-bold weight, so it reads as secondary to
        // the comment body.
        Text(
            text = item.createdDt.formatRelativeTime(),
            style = MaterialTheme.typography.caption.copy(
                color = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium),
                fontWeight = FontWeight.SemiBold
            )
        )
        // Small separator between the date and the comment text
        Box(
            modifier = Modifier.size(2.dp).padding(horizontal = 5.dp)
                .background(MaterialTheme.colors.primary, CircleShape)
        ) {}
        // A null content renders as an empty string, and weight(1f) gives the body all the
        // remaining width so long text wraps inside the row.
        Text(
            text = item.content ?: "",
            style = MaterialTheme.typography.body2,
            modifier = Modifier.weight(1f).padding(start = 5.dp)
        )
    }
}
