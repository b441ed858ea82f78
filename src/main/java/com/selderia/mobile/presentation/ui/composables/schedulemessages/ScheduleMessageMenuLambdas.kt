/*
 * Defines reusable pieces of the schedule message item's menu: a trigger icon, a delete row, an
 * edit row and a preview. The row pieces take a RowScope receiver, so each lays out as icon then
 * label, with the label padded 16dp from the icon. The preview builds a sample message by mapping
 * an example DTO through MessageMapper with the shared Gson parser. It then renders
 * ScheduleMessageItem with that message.
 */
package com.selderia.mobile.presentation.ui.composables.schedulemessages

import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.gson.Gson
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.theme.AppColors
import com.selderia.mobile.utils.GsonProvider
import app.mapper.MessageMapper
import app.schedule.MessageDtoExample

/**
 * Color.Unspecified keeps the drawable's own colours instead of tinting it, drawn at a fixed 16 by
 * 4dp.
 */
internal val ScheduleMessageMenuLambdas: @Composable () -> Unit = {
  Icon(
    painter = painterResource(id = R.drawable.ic_more_vert),
    contentDescription = "menu",
    modifier = Modifier.height(16.dp).width(4.dp),
    tint = Color.Unspecified,
  )
}

/**
 * The delete icon's content description is a literal string rather than a resource, so it is not
 * translated.
 */
internal val DeleteMenuItemLambda: @Composable RowScope.() -> Unit = {
  Icon(
    Icons.Filled.Delete,
    contentDescription = "delete",
    modifier = Modifier.width(16.dp),
    tint = AppColors.red500,
  )
  Text(
    text = stringResource(id = R.string.text_delete),
    modifier = Modifier.padding(start = 16.dp),
    style = MaterialTheme.typography.body2,
  )
}

internal val EditMenuItemLambda: @Composable RowScope.() -> Unit = {
  Icon(
    Icons.Filled.Edit,
    contentDescription = stringResource(id = R.string.text_edit_icon),
    modifier = Modifier.width(16.dp),
    tint = AppColors.green,
  )
  Text(
    text = stringResource(id = R.string.text_edit),
    modifier = Modifier.padding(start = 16.dp),
    style = MaterialTheme.typography.body2,
  )
}

/**
 * Nothing is remembered, so the mapper and message are rebuilt on each recomposition, and the
 * empty callbacks make every click do nothing.
 */
internal val ScheduleMessagePreviewLambda: @Composable () -> Unit = {
  val gson: Gson = GsonProvider.gsonParser
  val mapper = MessageMapper(gson)
  val message = mapper.toMessage(MessageDtoExample.scheduledMessageDtoExample)
  ScheduleMessageItem(
    scheduleMessage = message,
    onClick = {},
    onEditClicked = {},
    onDeleteClicked = {},
  )
}
