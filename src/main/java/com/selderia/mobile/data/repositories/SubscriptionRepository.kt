package com.selderia.mobile.data.repositories

import api.BillingApi
import billing.SocketEvent as SubscriptionRaw
import app.subscription.SubscriptionResponse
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
        toResult(safeApiCall {
            subscriptionApi.getBillingSubscription()
        }).map({ result: Result.Success<SubscriptionRaw> ->
            Result.Success(
                result.value.subscription()
            )
        }, { it })
}
