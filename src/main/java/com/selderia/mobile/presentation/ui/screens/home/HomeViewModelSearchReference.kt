/*
 * Search callback that passes each query string straight to updateBusinessName.
 */
package com.selderia.mobile.presentation.ui.screens.home

import com.selderia.mobile.presentation.viewmodels.home.HomeViewModel

class HomeViewModelSearchReference(private val receiver: HomeViewModel) : (String) -> Unit {
    override fun invoke(p1: String) = receiver.updateBusinessName(p1)
}
