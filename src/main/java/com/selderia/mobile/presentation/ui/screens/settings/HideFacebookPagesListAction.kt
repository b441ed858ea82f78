/*
 * A reusable click handler that sets the given pages-list visibility state to false when invoked.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.runtime.MutableState

/**
 * Hides the Facebook pages list.
 * */
class HideFacebookPagesListAction(val showFacebookPagesList: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showFacebookPagesList.value = false
    }
}
