/*
 * Supplies RowScope content for a Material Button whose only child is the custom time title
 * string.
 */
package com.selderia.mobile.presentation.ui.composables.schedulemessages

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.selderia.mobile.R

internal val ScheduleMessageButtonLambdas: @Composable RowScope.() -> Unit = {
  Text(stringResource(id = R.string.text_custom_time_title))
}
