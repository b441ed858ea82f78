/*
 * Predicate that asks the snippets view model whether the form is valid, evaluated anew on each
 * call.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.snippets.SnippetsViewModel

class SnippetsViewModelFunction(private val receiver: SnippetsViewModel) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return receiver.isFormValid()
    }
}
