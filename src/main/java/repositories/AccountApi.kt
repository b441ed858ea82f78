package repositories

import app.inbox.ActiveChannelInbox
import com.selderia.mobile.data.network.NetworkResponse
import com.selderia.mobile.data.network.Result
import inbox.MessagesCountData
import kotlinx.coroutines.flow.Flow

/**
 * The inboxes repository (implemented by InboxesRepository): the user's active inboxes with their
 * unread counts.
 */
interface AccountApi {
    /** The cached inboxes while loading, then the refreshed ones (or the cache with the error). */
    fun getInboxes(): Flow<NetworkResponse<List<ActiveChannelInbox>>>

    /** Fetches the inboxes, caches them and stores the unread counts for the badges. */
    suspend fun refreshInboxes(): Result<MessagesCountData>

    /** The stored unread counts. */
    fun getMessagesCount(): Flow<MessagesCountData?>
}
