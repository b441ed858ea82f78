package com.selderia.mobile.jobs

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.presentation.ui.activities.MainActivity
import com.selderia.mobile.testing.StandInApp
import com.selderia.mobile.testing.addTeammate
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.testing.dialAndConnect
import com.selderia.mobile.twiliovoice.CallRegistry
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 54: during a call the transfer sheet lists the teammates, and holding the customer comes back as a live conference update. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class FCallTransferTest {
    private val app = StandInApp()
    private val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(app).around(compose)

    @Test
    fun teammatesAreOfferedAndAHoldIsEchoedByTheConference() {
        val dana = app.addTeammate("Dana", "Reyes")
        val transfer = dialAndConnect(compose.activity, "5550104567").get().transferCallViewModel
        awaitMain { transfer.usersLiveData.value.orEmpty().values.flatten().any { it.user_id == dana } }

        transfer.holdCall("CA-parent-1", "customer", true)
        awaitMain { transfer.conferenceUpdatesLiveData.value.toString().let { "hold" in it && "CA-parent-1" in it } }
        CallRegistry.getCall()!!.disconnect()
        awaitMain { CallRegistry.getCall() == null }
    }
}
