package app.channel.source

import com.selderia.mobile.presentation.viewmodels.UiResult
import kotlinx.coroutines.flow.Flow

/**
 * # BlockContactUseCase
 * use case to be invoked to perform blocking or unblocking the [ActiveChannelInbox]
 */
public interface BlockContactUseCase {
    /**
     * isBlocked carries the block or unblock choice; results arrive as UiResult
     * emissions.
     */
    public fun blockContact(contactId: String, isBlocked: Boolean): Flow<UiResult<Boolean>>
}
