/*
 * A coroutine exception handler that logs uncaught tag-search failures along with the view model's
 * searchQuery text.
 */
package com.selderia.mobile.presentation.viewmodels.contacts

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class SearchByTagExceptionHandler(
    private val viewModel: ContactsViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The query is read when the exception is handled, so it can differ from the text the
        // failed search used.
        Log.e("ContactsViewModel", "onSearchByTag: " + viewModel.searchQuery.value.text, exception)
    }

}
