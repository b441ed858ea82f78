/*
 * Callback that passes SearchType.NOTES to the supplied setter, selecting the notes search type.
 */
package com.selderia.mobile.presentation.ui.screens

import kotlin.jvm.internal.Lambda
import search.SearchType

internal class SelectNotesSearchTypeAction(private val setSearchTypeBar: Function1<SearchType, Unit>) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        setSearchTypeBar.invoke(SearchType.NOTES)
    }
}
