/*
 * Holds one reusable row-scoped composable that renders "Delete this time slot" in h3 style
 * coloured Red500.
 */
package com.selderia.mobile.presentation.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.selderia.mobile.presentation.ui.theme.Red500

object DeleteTimeSlotComposables {
  @JvmField
  val lambda_1: @Composable RowScope.() -> Unit = {
    Text(
      text = "Delete this time slot",
      style = MaterialTheme.typography.h3.copy(
        color = Red500
      )
    )
  }
}
