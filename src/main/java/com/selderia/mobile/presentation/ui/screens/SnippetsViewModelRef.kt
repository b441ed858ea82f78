/*
 * Wraps the view model's isFormValid check as a no-argument function returning its result as Any.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.snippets.SnippetsViewModel

class SnippetsViewModelRef(private val v: SnippetsViewModel) : Function0<Any> {
    override fun invoke(): Any {
        return v.isFormValid()
    }
}
