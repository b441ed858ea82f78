/*
 * Forwards each search text change to the recent interaction view model's search query.
 */
package com.selderia.mobile.presentation.ui.screens.home

import com.selderia.mobile.presentation.viewmodels.home.RecentInteractionViewModel

class RecentInteractionQueryRef(private val viewModel: RecentInteractionViewModel) :
    (String) -> Unit {
    override fun invoke(query: String) {
        viewModel.updateSearchQuery(query)
    }
}
