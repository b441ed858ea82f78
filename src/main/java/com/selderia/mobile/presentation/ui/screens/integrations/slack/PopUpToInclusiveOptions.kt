/*
 * Pop-up options that also remove the popUpTo target destination itself.
 */
package com.selderia.mobile.presentation.ui.screens.integrations.slack

import androidx.navigation.PopUpToBuilder

object PopUpToInclusiveOptions : (PopUpToBuilder) -> Unit {
  override fun invoke(builder: PopUpToBuilder) {
    builder.inclusive = true
  }
}
