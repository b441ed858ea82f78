package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.selderia.mobile.presentation.ui.composables.items.TextActionButton
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel

/** Lazy list item content backed by the conversation view model. */
fun ConversationItemContent(
    conversationViewModel: ConversationViewModel,
): @Composable LazyItemScope.() -> Unit = {
    // The padding is read from a dimension resource by numeric id, so it follows the
    // resource configuration.
    val padding = dimensionResource(2131165641)
    // Horizontal padding only. The button fills the full width.
    TextActionButton(
        onClick = LoadConversationListAction(conversationViewModel),
        modifier = Modifier.padding(horizontal = padding).fillMaxWidth(1.0f),
    )
}
