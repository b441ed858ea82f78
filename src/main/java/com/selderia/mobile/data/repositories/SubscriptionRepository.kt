package com.selderia.mobile.data.repositories

import api.BillingApi
import billing.SubscriptionRaw
import billing.SubscriptionResponse
import repositories.ConfigApi
import com.selderia.mobile.data.network.Result

/**
 * This class implement methods to request subscription.
 *
 * @property subscriptionApi API to make requests to subscription.
 *
 * @see BaseRepository
 */
class SubscriptionRepository(
    private val subscriptionApi: BillingApi
) : BaseRepository(), ConfigApi {

    /**
     * Only a success is unwrapped to its inner subscription; any other Result passes through
     * unchanged.
     */
    override suspend fun getSubscription(): Result<SubscriptionResponse> =
        (safeApiCall {
            subscriptionApi.getBillingSubscription()
        }).toResult().map({ result: Result.Success<SubscriptionRaw> ->
            Result.Success(
                result.value.subscription()
            )
        }, { it })
}
