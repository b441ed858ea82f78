/*
 * Draws one of two drawable resources, chosen by isDone. Reading isDone.value here makes the icon
 * recompose whenever that state flips, and the unspecified tint keeps the drawable's own colors.
 */
package com.selderia.mobile.presentation.ui.composables.task

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

@Composable
fun TaskDoneIconContent(isDone: MutableState<Boolean>) {
    Icon(
        painter = painterResource(if (isDone.value) 2131231006 else 2131231043),
        contentDescription = "",
        tint = Color.Unspecified
    )
}
