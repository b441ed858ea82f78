package app.channel.source

import com.selderia.mobile.presentation.viewmodels.UiResult
import kotlinx.coroutines.flow.Flow

/**
 * # IsBlockedChannelUseCase
 * use case helper for getting the [ActiveChannelInbox] id is blocked or not
 */
public interface IsBlockedChannelUseCase {
    /**
     * fetch the live channel blocked state of [ActiveChannelInbox]
     */
    public operator fun invoke(channelValue: String): Flow<UiResult<Boolean>>
}
