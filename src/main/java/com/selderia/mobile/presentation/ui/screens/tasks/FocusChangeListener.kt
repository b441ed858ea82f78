package com.selderia.mobile.presentation.ui.screens.tasks

import O.i0_2
import d0.x_2

/**
 * Copies each focus change into focusedState so composables reading it recompose when focus moves.
 */
class FocusChangeListener(private val focusedState: i0_2<Boolean>) : (x_2) -> Unit {
  override fun invoke(focusState: x_2) {
    focusedState.value = focusState.b()
  }
}
