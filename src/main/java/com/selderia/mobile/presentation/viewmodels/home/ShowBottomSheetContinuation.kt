/*
 * Stores the chosen bottom sheet state first, then opens it through the optional callback, which
 * is skipped when null.
 */
package com.selderia.mobile.presentation.viewmodels.home

import com.selderia.mobile.presentation.ui.screens.home.BottomSheetState

private suspend fun HomeViewModel.showBottomSheet(homeScreenBottomSheet: BottomSheetState) {
        bottomSheetTypeState.value = homeScreenBottomSheet
        showBottomSheetFun?.invoke()
    }
