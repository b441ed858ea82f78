/*
 * Fills a lazy list item with SkeletonList. The LazyItemScope receiver means it can only be called
 * inside an item lambda.
 */
package com.selderia.mobile.presentation.ui.screens.conversation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.selderia.mobile.presentation.ui.composables.conversation.SkeletonList

internal object ConversationItemContent {
    @Composable
    operator fun LazyItemScope.invoke() {
        SkeletonList()
    }
}
