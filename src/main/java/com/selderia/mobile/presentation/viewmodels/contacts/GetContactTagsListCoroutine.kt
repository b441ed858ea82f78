/*
 * Fetches one contact's tags and hands the result to the view model. On success the list goes to
 * setTagsList, and on failure the error body is emitted with the tags error string.
 */
package com.selderia.mobile.presentation.viewmodels.contacts

import com.selderia.mobile.R

class GetContactTagsListCoroutine(
    private val viewModel: ViewContactViewModel,
    private val contactId: String
) {

    suspend operator fun invoke() {
        viewModel.tagsRepository.getContactTags(contactId)
            .handleAsync(
                {
                    viewModel.setTagsList(it.value)
                },
                {
                    viewModel.emitErrorEvent(it.errorBody, R.string.get_contact_tags_error)
                }
            )
    }
}
