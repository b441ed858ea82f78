/*
 * The four states a home screen bottom sheet can be in; the shown and selected states both carry
 * its data.
 */
package com.selderia.mobile.presentation.ui.screens.home

sealed class BottomSheetState {
  class BottomSheetShown(val bottomSheetData: BottomSheetData) : BottomSheetState()

  object BottomSheetHidden : BottomSheetState()

  class BottomSheetSelected(val bottomSheetData: BottomSheetData) : BottomSheetState()
}
