package com.selderia.mobile.presentation.ui.composables.conversation.footer

/** Target state of the jump-to-bottom button's show/hide transition. */
enum class VisibilityState {
    VISIBLE,
    GONE
}
