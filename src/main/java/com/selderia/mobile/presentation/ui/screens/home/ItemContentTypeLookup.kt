/*
 * Content-type lookup for lazy items: it maps an index to contentType of the contact at that
 * index.
 */
package com.selderia.mobile.presentation.ui.screens.home

import contact.dto.Contact

class ItemContentTypeLookup(
    private val contentType: (Contact) -> Any?,
    private val items: List<Contact>,
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? = contentType(items[p1])
}
