/*
 * Lists the view model's pages under a prompt and lets the user pick one or switch to another
 * account. Picking a page writes its id into the shared selectedPageId state, and each item's
 * highlight comes from comparing that state with the item's id. The closing button flips two
 * shared visibility flags rather than navigating, leaving the caller to decide what they show.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.selderia.mobile.presentation.viewmodels.settings.FacebookViewModel

class FacebookPagesListContent(
    private val isInstagram: Boolean,
    private val facebookViewModel: FacebookViewModel,
    private val selectedPageId: MutableState<String>,
    private val showFacebookPagesList: MutableState<Boolean>,
    private val showUseAnotherAccount: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        Column {
            Text(
                text = if (isInstagram) {
                    "Choose a instagram page to continue"
                } else {
                    "Choose a facebook page to continue"
                },
                style = MaterialTheme.typography.body2,
            )
            // pagesList is read on each composition; when it is empty only the prompt and the
            // closing button appear.
            for (page in facebookViewModel.pagesList) {
                // An item is marked selected when its id equals the stored id, so at most one item
                // matches unless pages share an id; clicking overwrites the previous choice.
                FacebookPageItem(page, selectedPageId.value == page.id) {
                    selectedPageId.value = page.id
                }
            }
            // Hides the page list and shows the other-account option, in that order, in one click.
            TextButton(
                onClick = {
                    showFacebookPagesList.value = false
                    showUseAnotherAccount.value = true
                },
                content = LogoutDialogComposables.lambda3,
            )
        }
    }
}
