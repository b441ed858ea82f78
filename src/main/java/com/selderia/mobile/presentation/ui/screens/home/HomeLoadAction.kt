/*
 * Each call launches a coroutine in the home view model's scope that builds a
 * ToggleDoNotDisturbContinuation for that view model. Because viewModelScope is used, that work is
 * cancelled once the view model is cleared.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.lifecycle.viewModelScope
import com.selderia.mobile.presentation.viewmodels.home.HomeViewModel
import com.selderia.mobile.presentation.ui.screens.home.ToggleDoNotDisturbContinuation
import kotlinx.coroutines.launch

class HomeLoadAction(private val homeViewModel: HomeViewModel) : () -> Unit {
    override fun invoke() {
        homeViewModel.viewModelScope.launch {
            ToggleDoNotDisturbContinuation(homeViewModel)
        }
    }
}
