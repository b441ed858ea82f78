/*
 * Reacts to the view model's refresh-database flow: each true value reloads recent interactions
 * through refreshRecentInteractions(true), and false values do nothing.
 */
package com.selderia.mobile.presentation.ui.screens.home

import android.util.Log
import com.selderia.mobile.presentation.viewmodels.home.RecentInteractionViewModel
import kotlinx.coroutines.flow.FlowCollector

private const val TAG = "RecentInteractionsScreenCom"

class RefreshDatabaseCollector(
    private val recentInteractionViewModel: RecentInteractionViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            Log.d("myLog", "RecentInteractionsScreen refresh database")
            recentInteractionViewModel.refreshRecentInteractions(true)
        }
    }
}
