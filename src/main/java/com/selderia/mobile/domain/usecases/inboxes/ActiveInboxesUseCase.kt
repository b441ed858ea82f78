/*
 * Contract for streaming active inboxes as UI states; getting the flow itself suspends.
 */
package com.selderia.mobile.domain.usecases.inboxes

import com.selderia.mobile.presentation.viewmodels.UiResult
import app.inbox.ActiveChannelInbox
import kotlinx.coroutines.flow.Flow

interface ActiveInboxesUseCase {
    suspend fun fetchActiveInboxes(): Flow<UiResult<List<ActiveChannelInbox>>>
}
