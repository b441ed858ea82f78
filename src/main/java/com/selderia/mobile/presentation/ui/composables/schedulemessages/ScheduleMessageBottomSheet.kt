/*
 * Renders the message scheduling bottom sheet: the selected time, the scheduled date with an icon
 * button, a multi-line message field and a full-width button, all read from the given message and
 * input value. The text is hoisted: the field shows only messageInputValue, and each edit goes
 * back through onMessageInputChanged, so the caller must feed the new value back or typing appears
 * to do nothing. The icon button calls showCustomTimeBottomSheet and the bottom button calls
 * saveUpdateScheduleMessage. No state is kept here.
 */
package com.selderia.mobile.presentation.ui.composables.schedulemessages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.fundamental.bottomsheet.ModalBottomSheet
import com.selderia.mobile.presentation.ui.composables.inputs.outlinedTextFieldString
import app.schedule.ScheduleMessage as Message
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import schedule.ScheduleMessage

@Composable
public fun Content(
  modifier: Modifier,
  scheduleMessage: Message,
  messageInputValue: String,
  onMessageInputChanged: (String) -> Unit,
  showCustomTimeBottomSheet: () -> Unit,
  saveUpdateScheduleMessage: () -> Unit,
) {
  // The caller's modifier styles only the sheet, while the inner column starts from a fresh
  // Modifier.
  ModalBottomSheet(modifier = modifier) {
    Column(
      modifier = Modifier,
      verticalArrangement = Arrangement.spacedBy(20.dp),
      horizontalAlignment = Alignment.Start,
    ) {
      // Builds the text as the label, a colon and a space, then scheduledTime in its string form.
      Text(
        "${stringResource(id = R.string.text_selected_time)}: ${scheduleMessage.scheduledTime}",
        style = MaterialTheme.typography.h3,
      )

      Row(
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // Unlike the time line, this label joins the date with a space and no colon.
        Text(
          text = "${stringResource(id = R.string.text_scheduled_date)} ${scheduleMessage.scheduledDate}",
          modifier = Modifier.weight(1f),
          color = MaterialTheme.colors.primary,
          style = MaterialTheme.typography.body2,
        )
        IconButton(
          onClick = showCustomTimeBottomSheet,
          content = ScheduleMessageTrailingIconLambda,
        )
      }

      // The fixed 152dp height and singleLine false let long messages wrap inside a box that never
      // grows.
      outlinedTextFieldString(
        modifier = Modifier.fillMaxWidth().height(152.dp),
        label = stringResource(id = R.string.text_message),
        value = messageInputValue,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
        // The hint is shown only while the message is blank
        placeholder = if (messageInputValue.isBlank()) {
          stringResource(R.string.text_message_placeholder)
        } else {
          ""
        },
        onValueChange = { onMessageInputChanged(it) },
        singleLine = false,
      )

      Button(
        onClick = saveUpdateScheduleMessage,
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 10.dp),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        content = ScheduleMessageTrailingLambdas,
      )
    }
  }
}
