/*
 * Fills the dialer LazyColumn with one row per entry of possibleContactNames, using null keys and
 * a null content type.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.compose.foundation.lazy.LazyListScope
import com.selderia.mobile.presentation.viewmodels.home.DialerViewModel

class DialerLazyColumnBuilder(
    private val dialerViewModel: DialerViewModel,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // The list is read once, so count and renderer share the same snapshot.
        val contacts = dialerViewModel.possibleContactNames.value
        lazyColumn.run {
            items(
                count = contacts.size,
                key = null,
                contentType = ItemKeyLookup(contacts),
                itemContent = DialerChannelItemRenderer(dialerViewModel, contacts),
            )
        }
    }
}
