/*
 * Returns null for every index after indexing items, so invalid indexes throw.
 */
package com.selderia.mobile.presentation.ui.screens.home

import contact.dto.Contact

class ItemKeyLookup(
    private val items: List<Contact>,
) : (Int) -> Nothing? {
    override fun invoke(p1: Int) = items[p1].run { null }
}
