/*
 * Lays out a task header as a column of up to three lines: the bold title, the assignee line and
 * an optional comment count.
 */
package com.selderia.mobile.presentation.ui.composables.task

import androidx.compose.material.ContentAlpha
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material.MaterialTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.selderia.mobile.R

@Composable
fun TaskHeader(
    modifier: Modifier = Modifier,
    title: String,
    assignedTo: String?,
    commentsNumber: String? = null
) {
    Column(modifier = modifier) {
        Text(
            text = title,
            style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold)
        )

        // A null assignee shows as No one, and the text is the localized assigned_to label, a
        // space, the name and a trailing space, so null gives the label followed by " No one ".
        Text(
            text = stringResource(R.string.assigned_to) + " " + (assignedTo ?: "No one") + " ",
            style = MaterialTheme.typography.caption.copy(fontWeight = FontWeight.SemiBold)
        )

        // The count line appears only when commentsNumber is non-null. For example, "3" becomes "3
        // " plus the localized comments label, in 12 sp medium-weight text at medium alpha.
        commentsNumber?.let {
            Text(
                text = it + " " + stringResource(R.string.comments),
                style = TextStyle(
                    color = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
            )
        }
    }
}
