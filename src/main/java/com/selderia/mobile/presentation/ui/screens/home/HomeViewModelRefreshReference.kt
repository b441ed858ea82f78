/*
 * Refresh callback that launches a coroutine in the view model's scope and resets the
 * business-name query to an empty string.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.selderia.mobile.presentation.viewmodels.home.HomeViewModel

class HomeViewModelRefreshReference(private val receiver: HomeViewModel) : () -> Unit {
    override fun invoke() {
        receiver.viewModelScope.launch {
            receiver.updateBusinessName(
                query = "",
            )
        }
    }
}
