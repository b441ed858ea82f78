/*
 * Holds one reusable composable that draws the filled AddCircle material icon, with no content
 * description.
 */
package com.selderia.mobile.presentation.ui.composables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object EmptyStateComposables {
  /**
   * Color.Unspecified means Icon applies no tint, so the icon keeps its own colours.
   */
  @JvmField
  val lambda_1: @Composable () -> Unit = {
    Icon(
      Icons.Filled.AddCircle,
      contentDescription = "",
      tint = Color.Unspecified
    )
  }
}
