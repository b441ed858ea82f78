/*
 * Tells the search type bar callback passed in to switch to contact search.
 */
package com.selderia.mobile.presentation.ui.screens

import search.SearchType

class ContactSearchTypeAction(private val setSearchTypeBar: (SearchType) -> Unit) : () -> Unit {
    override fun invoke() {
        setSearchTypeBar( SearchType.CONTACT)
    }
}
