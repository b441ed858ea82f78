/*
 * Fills a lazy list with one item per filtered tenant tag.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel

class RecentMessagesBuilder(
    private val newMessageViewModel: NewMessageViewModel,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // Reads the StateFlow's current value once per invocation, so the item count and the item
        // content share the same list snapshot. The null key makes items keyed by position.
        val tags = newMessageViewModel.filteredTenantTagsStateFlow.value
        lazyListScope.items(
            tags.size,
            null,
            ListItemContentLookupSecond(NullReturningSupplier, tags),
            { index -> ContactTagListItemContent(newMessageViewModel, tags)(this, index) },
        )
    }
}
