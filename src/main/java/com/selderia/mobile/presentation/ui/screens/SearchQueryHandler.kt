/*
 * Callback that forwards each query string unchanged to setSearchTagsQuery on the new-message view
 * model.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel

class SearchQueryHandler(
    private val newMessageViewModel: NewMessageViewModel,
) : (String) -> Unit {
    override fun invoke(query: String) {
        newMessageViewModel.setSearchTagsQuery(query)
    }
}
