package repositories

import X9.M_2
import app.counts.MessagesCountData
import com.selderia.mobile.data.network.Result

/**
 * countFlow is exposed alongside the one-shot getMessagesCount call.
 */
interface AccountApi {
    suspend fun getMessagesCount(): Result<MessagesCountData>
    val countFlow: M_2
}
