package com.selderia.mobile.presentation.ui.composables.task

import F0.z_2
import K.b0_2
import K.f5_2
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.selderia.mobile.R
import f0.v_2
import n0.c_2

/**
 * Title, assignee line, then an optional comment count.
 */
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
            style = f5_2.a_5.current.i.copy(fontWeight = z_2.B)
        )

        Text(
            text = stringResource(R.string.assigned_to) + " " + (assignedTo ?: "No one") + " ",
            style = f5_2.a_5.current.l.copy(fontWeight = z_2.A_3)
        )

        // With no count given, the third line is left out; e.g. "3" becomes "3 " plus the comments
        // label.
        commentsNumber?.let {
            Text(
                text = it + " " + stringResource(R.string.comments),
                style = TextStyle(
                    color = v_2.b(b0_2.a_5.current.g(), c_2.o(0)),
                    fontSize = 12.sp,
                    fontWeight = z_2.z
                )
            )
        }
    }
}
