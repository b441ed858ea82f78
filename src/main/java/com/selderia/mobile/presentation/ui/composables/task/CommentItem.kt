package com.selderia.mobile.presentation.ui.composables.task

import F0.z_2
import H.g_2
import K.b0_2
import K.f5_2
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
import com.selderia.mobile.utils.RelativeDateFormatter
import f0.v_2
import n0.c_2
import q6.a_2

/**
 * Lays out date, separator dot and comment text in one row.
 */
@Composable
fun CommentItem(modifier: Modifier = Modifier, item: Activity2) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The date is shown relative to now, formatted from the creation time.
        Text(
            text = RelativeDateFormatter.formatRelativeTime(item.createdDt),
            style = f5_2.a_5.current.l.copy(
                color = v_2.b(b0_2.a_5.current.g(), c_2.o(0)),
                fontWeight = z_2.A_3
            )
        )
        // Small separator between the date and the comment text
        Box(
            modifier = a_2.b(
                Modifier.size(2.dp).padding(horizontal = 5.dp),
                b0_2.a_5.current.h(),
                g_2.a
            )
        ) {}
        // The weight makes the text take the space left after the date and dot; a null content
        // shows as empty.
        Text(
            text = item.content ?: "",
            style = f5_2.a_5.current.j,
            modifier = Modifier.weight(1f).padding(start = 5.dp)
        )
    }
}
