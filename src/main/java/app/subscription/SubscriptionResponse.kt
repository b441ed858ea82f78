package app.subscription

/**
 * The tenant's subscription: its status and whether it has expired.
 */
data class SubscriptionResponse(
    val status: String?,
    val isExpired: Boolean,
)
