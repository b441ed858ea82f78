/*
 * Maps the link-Facebook screen's names onto FacebookViewModel, giving access to the token state,
 * the page loading, linking by id, and the page list wrapped as a state.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.facebook.AccessToken
import com.selderia.mobile.presentation.viewmodels.settings.FacebookViewModel
import models.FacebookPage

/*
 * The names the link-Facebook screen calls, joined to the members of FacebookViewModel.
 */

internal val FacebookViewModel.accessToken: MutableState<AccessToken?>
    get() = accessTokenState

/**
 * Forwards to loadPagesList.
 */
internal fun FacebookViewModel.loadFacebookPages() = loadPagesList()

/** Links the page with this id: selects it, then links the selected page. */
internal fun FacebookViewModel.linkPage(pageId: String) {
    // The id must be set first, because the view model's linkPage takes no argument and links
    // whichever page is selected.
    selectedPageId.value = pageId
    linkPage()
}

/** The pages offered for linking, as one state read like the other screen states. */
internal val FacebookViewModel.facebookPages: FacebookPagesState
    get() = FacebookPagesState(pagesList)

/**
 * A new wrapper is made on every read, but each one holds the view model's own SnapshotStateList,
 * so changes to the list show through any wrapper.
 */
internal class FacebookPagesState(val value: SnapshotStateList<FacebookPage>)
