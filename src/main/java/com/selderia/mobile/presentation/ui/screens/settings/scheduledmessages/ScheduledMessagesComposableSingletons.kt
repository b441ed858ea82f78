/*
 * Holds two composable lambdas as object properties, so each is created once and can be passed as
 * ready-made slot content: a screen title and a back-arrow icon.
 */
package com.selderia.mobile.presentation.ui.screens.settings.scheduledmessages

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

object ScheduledMessagesComposableSingletons {
  /**
   * Title text from the scheduled_messages string resource, drawn in the theme's h2 style.
   */
  val lambda1: @Composable () -> Unit = {
    Text(
      text = stringResource(id = R.string.scheduled_messages),
      style = MaterialTheme.typography.h2,
    )
  }

  /**
   * Back arrow sized 24 dp and tinted with the theme's primary color; its content description is a
   * fixed string, not a resource.
   */
  val lambda2: @Composable () -> Unit = {
    Icon(
      painter = painterResource(id = R.drawable.back_arrow),
      contentDescription = "back",
      modifier = Modifier.size(24.dp),
      tint = MaterialTheme.colors.primary,
    )
  }
}
