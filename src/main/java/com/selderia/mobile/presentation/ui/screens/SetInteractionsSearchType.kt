/*
 * Callback that sets the search bar to the INTERACTIONS search type through the supplied setter.
 */
package com.selderia.mobile.presentation.ui.screens

import search.SearchType

internal class SetInteractionsSearchType(
    private val setSearchTypeBar: (SearchType) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        setSearchTypeBar(SearchType.INTERACTIONS)
    }
}
