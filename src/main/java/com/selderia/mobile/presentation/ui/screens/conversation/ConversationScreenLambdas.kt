package com.selderia.mobile.presentation.ui.screens.conversation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Prebuilt slots for the conversation screen: the title, the back icon and the lazy-list item.
 */
internal object ConversationScreenLambdas {
    val lambda_1: @Composable () -> Unit = @Composable {
        ConversationTextContent()
    }

    val lambda_2: @Composable () -> Unit = @Composable {
        ConversationBackIcon()
    }

    val lambda_3: @Composable LazyItemScope.() -> Unit = @Composable {
        ConversationItemContent()
    }

    /** The back icon, as the conversation top bar names it. */
    val backIcon: @Composable () -> Unit get() = lambda_2

    /** The list item shown while the comments are idle. */
    val idleItem: @Composable LazyItemScope.() -> Unit get() = lambda_3
}
