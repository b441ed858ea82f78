/*
 * Adapts setSharedSnippet on the snippets view model to a one-argument callback, forwarding each
 * Boolean it receives.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.snippets.SnippetsViewModel

class SnippetsViewModelFlagFunction(private val receiver: SnippetsViewModel) : Function1<Boolean, Unit> {
    override fun invoke(booleanValue: Boolean) {
        receiver.setSharedSnippet(booleanValue)
    }

}
