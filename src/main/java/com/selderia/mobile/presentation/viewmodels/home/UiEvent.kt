package com.selderia.mobile.presentation.viewmodels.home

import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable

/**
 * Sealed so every one-off UI event is a known subtype.
 */
sealed class UiEvent {
  /** Event has occurred when you need to show a SnackBar message. */
  @Immutable
  data class ShowSnackBarMessage(@param:StringRes val messageResourceId: Int?) : UiEvent()
}
