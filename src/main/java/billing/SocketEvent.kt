/*
 * Holds status and expiry, defaulting to null and false; subscription copies both into a new
 * SubscriptionResponse, and isSubscriptionExpired returns the flag.
 */
package billing

import app.subscription.SubscriptionResponse
import com.google.gson.annotations.SerializedName

/**
 * Subscription state as the backend sends it, both from GET billing/subscription and from the
 * socket's subscription event.
 */
data class SocketEvent(
    val status: String? = null,
    @SerializedName("is_expired") val isExpired: Boolean = false,
) {
    fun subscription(): SubscriptionResponse = SubscriptionResponse(status, isExpired)

    fun isSubscriptionExpired(): Boolean = isExpired
}
