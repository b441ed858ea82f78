package com.selderia.mobile.presentation.ui.composables

import L.e_2
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Icon slot for the empty state, exposed as a static field through JvmField.
 */
object EmptyStateComposables {
  @JvmField
  val lambda_1: @Composable () -> Unit = {
    Icon(
      e_2.a(),
      contentDescription = "",
      tint = Color.k
    )
  }
}
