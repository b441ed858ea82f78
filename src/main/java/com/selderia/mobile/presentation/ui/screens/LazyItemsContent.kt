/*
 * Draws one recent-message row per lazy-list index: the entry at that index is converted with
 * toRecord and passed, with no selection and the nav controller, to RecentMessageItem together
 * with two fixed actions.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.composables.items.RecentMessageItem
import app.messaging.MessageResult

class LazyItemsContent(private val items: List<MessageResult>, private val navHostController: NavHostController) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(p1: LazyItemScope, p2: Int) {
        RecentMessageItem(selected = null, message = items[p2].toRecord(), navHostController = navHostController, RecentMessageItemAction, RecentMessageItemSecondaryAction)
    }
}
