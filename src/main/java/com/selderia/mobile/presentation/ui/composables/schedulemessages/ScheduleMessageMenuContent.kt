/*
 * Builds the content of an exposed dropdown menu box for one scheduled message: an icon button and
 * a dropdown menu, both bound to one shared expanded state. The function itself is not composable,
 * but the lambda it returns is, and that lambda runs with ExposedDropdownMenuBoxScope as its
 * receiver.
 */
package com.selderia.mobile.presentation.ui.composables.schedulemessages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenu
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.schedule.ScheduleMessage as Message

@OptIn(ExperimentalMaterialApi::class)
fun ScheduleMessageMenuContent(
    expanded: MutableState<Boolean>,
    scheduleMessage: Message,
    onDeleteClicked: (Message) -> Unit,
    onEditClicked: (Message) -> Unit
): @Composable ExposedDropdownMenuBoxScope.() -> Unit {
    return {
        IconButton(
            onClick = ExpandMessageAction(scheduleMessage, expanded),
            modifier = Modifier.height(16.dp).width(4.dp),
            content = ScheduleMessageMenuLambdas
        )
        // The menu shows only while expanded.value is true. Its dismiss handler is remembered with
        // expanded as the key, so it is rebuilt only when a different state object is passed in.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = remember(expanded) { CollapseMenuAction(expanded) },
            modifier = Modifier.background(MaterialTheme.colors.surface)
        ) {
            DropdownMenuContent(onDeleteClicked, onEditClicked, expanded, scheduleMessage)
        }
    }
}
