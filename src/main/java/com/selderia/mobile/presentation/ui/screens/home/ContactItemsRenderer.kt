/*
 * Draws the contact at index p2 as a padded ContactItem whose gesture coroutine routes taps and
 * long presses to the callbacks.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.dimensionResource
import com.selderia.mobile.presentation.ui.composables.items.ContactItem
import contact.dto.Contact

class ContactItemsRenderer(
    private val items: List<Contact>,
    private val onContactLongPress: (Contact) -> Unit,
    private val onContactClicked: (Contact) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        p1: LazyItemScope,
        p2: Int,
    ) {
        // p2 must be a valid index of items.
        val item = items[p2]
        // pointerInput is keyed only on the contact, so the detector restarts when a row's contact
        // changes but not when only the callbacks change.
        ContactItem(
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(2131165641),
                    vertical = dimensionResource(2131165642),
                )
                .pointerInput(item, ContactItemActionCoroutine(onContactLongPress, item, onContactClicked)),
            contact = item,
        )
    }
}
