package com.selderia.mobile.presentation.ui.screens.home

import com.selderia.mobile.presentation.viewmodels.home.HomeViewModel
import com.selderia.mobile.presentation.viewmodels.home.toggleDoNotDisturb

/** The drawer's do-not-disturb switch: turns it off when on, on when off. */
suspend fun ToggleDoNotDisturbContinuation(homeViewModel: HomeViewModel) = homeViewModel.toggleDoNotDisturb()
