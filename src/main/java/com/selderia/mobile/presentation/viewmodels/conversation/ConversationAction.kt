/*
 * The sealed type lets a `when` over these actions handle ScrollToTop, its only case.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

/**
 * One-off actions of the interaction comments screen: ScrollToTop brings the newest comment into
 * view after the list changed.
 */
sealed class ConversationAction {
    object ScrollToTop : ConversationAction()
}
