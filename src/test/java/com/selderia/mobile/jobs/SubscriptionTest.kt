package com.selderia.mobile.jobs

import api.BillingApi
import com.selderia.mobile.data.network.Result
import com.selderia.mobile.data.repositories.SubscriptionRepository
import com.selderia.mobile.testing.StandInApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The billing state that drives the expired-subscription banner. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    @get:Rule val app = StandInApp()

    @Test
    fun anExpiredSubscriptionIsReportedAsExpired() = runBlocking {
        val billing = SubscriptionRepository(app.api<BillingApi>())
        assertEquals(false, (billing.getSubscription() as Result.Success).value.isExpired)

        app.server.setBilling(null, "canceled", true)
        val subscription = (billing.getSubscription() as Result.Success).value
        assertTrue(subscription.isExpired)
        assertEquals("canceled", subscription.status)
    }
}
