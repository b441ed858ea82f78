/*
 * Builds the grouped contact list in map iteration order: for each initial it emits a sticky
 * letter header followed by that group's contacts, and reports each header's flat position through
 * setHeaderPosition.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import contact.dto.Contact

class ContactsLazyColumnBuilder(
    private val contactsMap: Map<Char, List<Contact>>,
    private val setHeaderPosition: (Int, Char) -> Unit,
    private val onContactLongPress: (Contact) -> Unit,
    private val onContactClicked: (Contact) -> Unit,
) : (LazyListScope) -> Unit {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(lazyColumn: LazyListScope) {
        var index = 0
        contactsMap.forEach { (initial, names) ->
            setHeaderPosition(index, initial)
            // Each group takes one header slot plus its contacts, so with 'A' holding 3 contacts
            // and 'B' holding 2, the headers land at positions 0 and 4.
            index += names.size + 1

            lazyColumn.stickyHeader(initial) {
                StickyLetterHeader(initial = initial)
            }

            lazyColumn.items(
                count = names.size,
                key = null,
                contentType = ItemContentTypeLookup(contentType = NoContentKeyProvider, items = names),
                itemContent = ContactItemsRenderer(names, onContactLongPress, onContactClicked),
            )
        }
    }
}
