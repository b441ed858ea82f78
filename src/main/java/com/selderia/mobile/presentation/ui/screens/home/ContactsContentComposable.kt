/*
 * Shows the view model's tenant tags as a horizontally scrolling row, with one item per tag.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import com.selderia.mobile.presentation.viewmodels.contacts.ContactsViewModel

@Composable
fun ContactsContentComposable(contactsViewModel: ContactsViewModel) {
    LazyRow {
        // The full tag list is also passed to each item's content builder, so an item can see
        // every tag as well as its own.
        val tenantTags = contactsViewModel.tenantTagsListState.value
        items(
            items = tenantTags,
            itemContent = ContactItemContent(tenantTags, contactsViewModel)
        )
    }
}
