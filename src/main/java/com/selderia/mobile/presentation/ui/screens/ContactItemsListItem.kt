/*
 * Builds the lazy-list row for a contact by looking up the index in the given items list, casting
 * the entry to Contact and drawing it as a clickable, padded row.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.composables.items.ContactItem
import contact.dto.Contact

/**
 * The cast throws when the entry at an index is not a Contact, so the list passed here must hold
 * only contacts.
 */
fun ContactItemsListItem(
    items: List<Any?>,
    navHostController: NavHostController
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index] as Contact
    ContactItem(
        modifier = Modifier
            .clickable(onClick = NavigateToContactAction(navHostController, item))
            .padding(horizontal = dimensionResource(2131165641), vertical = dimensionResource(2131165642)),
        item,
    )
}
