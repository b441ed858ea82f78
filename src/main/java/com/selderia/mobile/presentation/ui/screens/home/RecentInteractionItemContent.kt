/*
 * Draws a full-width text button inside a lazy list item; tapping it calls loadRecentInteractions
 * with 1 and isRefresh set to false.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.items.TextActionButton
import com.selderia.mobile.presentation.viewmodels.home.RecentInteractionViewModel

@Composable
fun LazyItemScope.RecentInteractionItemContent(recentInteractionViewModel: RecentInteractionViewModel) {
    // Padding comes before fillMaxWidth, so the button fills the width that is left after the
    // horizontal inset on each side.
    val loadMoreModifier =
        Modifier
            .padding(horizontal = dimensionResource(id = R.dimen._16dp))
            .fillMaxWidth()
    TextActionButton(
        onClick = { recentInteractionViewModel.loadRecentInteractions(1, isRefresh = false) },
        modifier = loadMoreModifier,
    )
}
