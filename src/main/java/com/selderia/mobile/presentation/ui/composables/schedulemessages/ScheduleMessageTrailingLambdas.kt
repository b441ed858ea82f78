/*
 * Provides the content lambdas used by the schedule message sheet: the label inside its bottom
 * button and the small icon beside the scheduled date.
 */
package com.selderia.mobile.presentation.ui.composables.schedulemessages

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R

/**
 * The RowScope receiver matches a Button's content slot, so it can be passed straight in as
 * content.
 */
internal val ScheduleMessageTrailingLambdas: @Composable RowScope.() -> Unit = {
  Text(stringResource(id = R.string.text_custom_time_cta))
}

/**
 * A null contentDescription leaves the icon unlabelled for accessibility, and the primary tint
 * matches the date text beside it.
 */
internal val ScheduleMessageTrailingIconLambda: @Composable () -> Unit = {
  Icon(
    painter = painterResource(id = R.drawable.ic_time),
    contentDescription = null,
    modifier = Modifier.size(16.dp),
    tint = MaterialTheme.colors.primary,
  )
}
