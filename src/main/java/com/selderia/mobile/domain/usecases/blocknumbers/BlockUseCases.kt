/*
 * Declares the block and blocked-check use cases that callers invoke with a contact or channel id
 * or a number, each reporting through a flow of UiResult.
 */
package com.selderia.mobile.domain.usecases.blocknumbers

import com.selderia.mobile.presentation.viewmodels.UiResult
import kotlinx.coroutines.flow.Flow

/**
 * Blocks or unblocks one contact or unclassified channel; shouldRefresh also flags the recent
 * messages for refreshing. Emits Idle, then the outcome.
 */
interface ChannelBlockUseCase {
    /**
     * Both the contact and the unclassified-channel blockers implement this one contract, so a
     * caller can hold either one.
     */
    operator fun invoke(contactId: String, shouldRefresh: Boolean): Flow<UiResult<Boolean>>
}

/** Whether a number (channel value) is blocked. */
interface IsBlockedChannelUseCase {
    operator fun invoke(channelValue: String): Flow<UiResult<Boolean>>
}
