/*
 * Returns a lazy-list item lambda that draws one searched tag as a contact row with the contact's
 * given and family name, avatar and tag name. Tapping the row runs NavigateToTagAction bound to
 * that tag and the navigation controller.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.composables.items.ContactComponents
import com.selderia.mobile.presentation.ui.composables.items.ContactTagRow
import app.search.model.SearchedTagDto

fun TagListItemRenderer(tags: List<SearchedTagDto>, navHostController: NavHostController): @Composable LazyItemScope.(Int) -> Unit = { idx ->
        val tag = tags[idx]
        ContactTagRow(
            Modifier.clickable(onClick = NavigateToTagAction(navHostController, tag)).padding(vertical = 16.dp),
            givenName = tag.getGivenName(),
            familyName = tag.getFamilyName(),
            avatar = tag.getAvatar(),
            tagName = tag.getTagName(),
        )
}
