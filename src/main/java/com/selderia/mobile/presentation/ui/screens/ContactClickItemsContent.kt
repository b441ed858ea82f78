/*
 * Renders one clickable contact row by index for a lazy list. A tap hands that row's Contact to
 * the onContactClicked callback through ContactClickAction.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.selderia.mobile.R
import contact.dto.Contact
import com.selderia.mobile.presentation.ui.composables.items.ContactComponents

class ContactClickItemsContent(
    private val onContactClicked: (Contact) -> Unit,
    private val items: List<Contact>
) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        // Index must be within items; an out-of-range index throws here.
        val contact = items[index]
        // clickable is applied before padding, so the padded margin is also part of the tap area.
        ContactComponents(
            contact = contact,
            modifier = Modifier
                .clickable(
                    onClick = ContactClickAction(onContactClicked, contact)
                )
                .padding(
                    horizontal = dimensionResource(R.dimen.small_padding),
                    vertical = dimensionResource(R.dimen.no_file_image_height)
                )
        )
    }
}
