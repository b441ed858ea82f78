/*
 * Renders one dialer match: the name parts and avatar come from items, while the phone number and
 * click target come from the view model's possibleContact list at the same index.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selderia.mobile.presentation.viewmodels.home.DialerViewModel
import contact.dto.Contact

class DialerChannelItemRenderer(
    private val dialerViewModel: DialerViewModel,
    private val items: List<Contact>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        p1: LazyItemScope,
        p2: Int,
    ) {
        val item = items[p2]
        // possibleContact.value must line up with items and be at least as long, or this index
        // throws IndexOutOfBoundsException.
        val possibleContact = dialerViewModel.possibleContact.value[p2]
        // Null name and avatar fields are passed on as empty strings.
        DialerContactItem(
            modifier = Modifier
                .padding(bottom = 10.dp)
                .fillMaxWidth(),
            firstName = item.givenName ?: "",
            lastName = item.familyName ?: "",
            avatar = item.avatar ?: "",
            displayName = item.displayName ?: "",
            phoneNumber = possibleContact.phoneNumber,
            onContactClick = SelectContactChannelAction(dialerViewModel, possibleContact),
        )
    }
}
