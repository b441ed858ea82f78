package com.selderia.mobile.jobs

import api.PhoneNumberApi
import api.UserApi
import com.selderia.mobile.data.network.Result
import com.selderia.mobile.data.repositories.YobiPhoneNumberRepository
import com.selderia.mobile.testing.StandInApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 10: find a number by area code and buy it as a new phone line. */
@RunWith(RobolectricTestRunner::class)
class BuyPhoneNumberTest {
    @get:Rule val app = StandInApp()

    @Test
    fun aNumberFoundByAreaCodeIsBoughtOnceAsANewLine() = runBlocking {
        val numbers = YobiPhoneNumberRepository(app.api<PhoneNumberApi>())
        val offered = (numbers.getPhoneNumbers(3, 415, "US") as Result.Success).value
        assertEquals(3, offered.size)
        val chosen = offered.first().phone_number
        assertTrue(chosen, chosen.startsWith("+1415"))

        assertTrue(numbers.buyPhoneNumber(chosen) is Result.Success)
        assertTrue(app.api<UserApi>().getUserChannels().results.any { it.channelValue == chosen })
        assertEquals(409, (numbers.buyPhoneNumber(chosen) as Result.Failure).errorCode)
    }
}
