/*
 * Holds three reusable icon composables, all untinted and without content descriptions. Two draw
 * the filled AddCircle material icon and one draws the ic_add drawable.
 */
package com.selderia.mobile.presentation.ui.composables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R

object PlaceholderComposables {
  @JvmField
  val lambda_1: @Composable () -> Unit = {
    Icon(
      Icons.Filled.AddCircle,
      contentDescription = "",
      tint = Color.Unspecified
    )
  }

  /**
   * This renders exactly the same icon as lambda_1.
   */
  @JvmField
  val lambda_2: @Composable () -> Unit = {
    Icon(
      Icons.Filled.AddCircle,
      contentDescription = "",
      tint = Color.Unspecified
    )
  }

  /**
   * Unlike the other two, this draws the ic_add drawable resource and fixes its size at 16dp.
   */
  @JvmField
  val lambda_3: @Composable () -> Unit = {
    Icon(
      painter = painterResource(R.drawable.ic_add),
      contentDescription = "",
      modifier = Modifier.size(16.dp),
      tint = Color.Unspecified
    )
  }
}
