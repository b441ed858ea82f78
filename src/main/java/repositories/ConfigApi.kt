package repositories

import com.selderia.mobile.data.network.Result
import app.subscription.SubscriptionResponse

/**
 * One call that returns the subscription wrapped in Result.
 */
interface ConfigApi {
    suspend fun getSubscription(): Result<SubscriptionResponse>

    /** The subscription, read by the expired-subscription banner (its isExpired). */
    suspend fun isSubscriptionExpired(): Result<SubscriptionResponse> = getSubscription()
}
