/*
 * Renders one row of a lazy list of recent interactions, looked up by index. Each row is a
 * RecentMessageItem given two per-item actions. One records the interaction through the
 * recent-interaction view model. The other handles long press, using the shared selection state,
 * keyboard controller, home view model and context. The same selection state is shared by every
 * row.
 */
package com.selderia.mobile.presentation.ui.screens.home

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import chat.recent.RecentInteraction
import com.selderia.mobile.presentation.ui.screens.home.RecentMessageItem
import com.selderia.mobile.presentation.viewmodels.home.HomeViewModel
import com.selderia.mobile.presentation.viewmodels.home.RecentInteractionViewModel
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavHostController

class RecentInteractionItemsContent(
    private val items: List<RecentInteraction>,
    private val navHostController: NavHostController,
    private val recentInteractionViewModel: RecentInteractionViewModel,
    private val scope: CoroutineScope,
    private val selectedRecentInteraction: MutableState<RecentInteraction?>,
    private val keyboardController: SoftwareKeyboardController?,
    private val homeViewModel: HomeViewModel,
    private val context: Context,
) : @Composable (LazyItemScope, Int) -> Unit {
    /**
     * The LazyItemScope parameter is named scope and shadows the CoroutineScope property, so the
     * long-press action below uses this.scope to reach the coroutine scope.
     */
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Index must be within items; an out-of-range index throws IndexOutOfBoundsException.
        val recentInteraction = items[index]
        // Both actions are rebuilt on each composition with the current item and index, so they
        // always refer to the row being drawn.
        RecentMessageItem(
            itemModifier = Modifier,
            recentMessage = recentInteraction,
            navHostController = navHostController,
            recordInteractionHandler =
                RecordInteractionAction(
                    viewModel = recentInteractionViewModel,
                    interaction = recentInteraction,
                ),
            onLongPress =
                LaunchRecentInteractionLongClick(
                    scope = this.scope,
                    index = index,
                    interaction = recentInteraction,
                    selectedRecentInteraction = selectedRecentInteraction,
                    keyboardController = keyboardController,
                    homeViewModel = homeViewModel,
                    context = context,
                    recentInteractionViewModel = recentInteractionViewModel,
                ),
        )
    }
}
