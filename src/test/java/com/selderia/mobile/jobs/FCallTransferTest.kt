package com.selderia.mobile.jobs

import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.google.gson.JsonParser
import com.selderia.mobile.R
import com.selderia.mobile.testing.HlmStart
import com.selderia.mobile.testing.addTeammate
import com.selderia.mobile.testing.answer
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.testing.callPush
import com.selderia.mobile.testing.ringingScreen
import com.selderia.mobile.twiliovoice.CallRegistry
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * On an answered call (its push names the parent call), Transfer lists the team (a letter of its
 * side index scrolls to that group) → a teammate → Call rings the teammate into the call's
 * conference; once they join, merge, hold the customer and drop the teammate from the call
 * screen, each sent to the backend and echoed back as the conference changes.
 */
@RunWith(RobolectricTestRunner::class)
class FCallTransferTest {
    private val start = HlmStart()
    @get:Rule val rules = start.rules
    private val compose get() = start.compose

    /** The transfer webhooks the stand-in received: action and who it named. */
    private fun sent() = JsonParser.parseString(start.app.server.callTransfers()).asJsonArray.map { it.asJsonObject }
        .map { it["action"].asString + (it["name"]?.let { n -> " " + n.asString + (it["on_hold"]?.let { h -> "=" + h.asString } ?: "") } ?: "") }

    @Test
    fun aTeammateIsRungInThenMergedHeldAndDropped() {
        val dana = start.app.addTeammate("Dana", "Reyes")
        listOf("Eve", "Fay", "Gus", "Zoe").forEach { start.app.addTeammate(it, "Park") }
        // A teammate with no first name, as the stand-in signs users up.
        runBlocking { start.app.api<api.UserManagementApi>().createUser(api.UserInfoBody("quinn." + start.app.email, "Secret-123", "", "Quinn", "+15550100001", listOf("member"), "quinn")) }
        val callScreen = answer(ringingScreen(callPush("twilio.voice.call", "parentCallSid" to "CA-parent-1"))).get()
        val view = { id: Int -> callScreen.findViewById<View>(id)!! }
        // A user presses only what the screen shows.
        val press = { id: Int -> view(id).also { assertTrue(it.resources.getResourceEntryName(id), it.isShown) }.performClick() }

        press(R.id.transferBtn)
        val shows = { text: String -> compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.waitUntil(10_000) { shows("Dana Reyes") && shows("Quinn") }
        // The side index's Z brings Zoe, last of the team and below the list's fold, into view.
        assertTrue(!shows("Zoe Park"))
        compose.onNode(hasText("Z") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        awaitMain { shows("Zoe Park") }
        compose.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText("Zoe Park"))).performScrollToIndex(0)  // and back up
        // A search narrows the team to Dana; clearing it lists the whole team again.
        val search = compose.onNode(hasSetTextAction() and !hasText("Business name"))  // not the home's dialog behind
        search.performTextInput("d")
        awaitMain { !shows("Quinn") && shows("Dana Reyes") }
        search.performTextClearance()
        awaitMain { shows("Quinn") && shows("Dana Reyes") }
        // The sheet lies in a bottom-sheet dialog of the call screen: its rows are clicked through their semantics.
        compose.onNode(hasText("Dana Reyes") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        val call = hasText(callScreen.getString(R.string.call), ignoreCase = true) and hasClickAction()  // the confirmation's button
        compose.waitUntil(10_000) { compose.onAllNodes(call).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(call)[0].performSemanticsAction(SemanticsActions.OnClick)
        awaitMain { sent() == listOf("make_call") }
        assertEquals("CA-parent-1", JsonParser.parseString(start.app.server.callTransfers()).asJsonArray[0].asJsonObject["call_sid"].asString)

        // The teammate rings (the transfer panel shows), then joins (merge and transfer show, with their name).
        awaitMain { view(R.id.transferPanel).visibility == View.VISIBLE && view(R.id.mergeButtonLayout).visibility == View.VISIBLE }
        assertEquals("Dana Reyes", (view(R.id.user0) as TextView).text.toString())

        press(R.id.mergeBtn)
        awaitMain { sent().size == 2 }
        press(R.id.mergeBtn)  // merged: back to the teammate alone, the customer held
        awaitMain { (view(R.id.customer1) as TextView).text.toString() == "On hold" }

        press(R.id.hangupUser)
        awaitMain { view(R.id.callParticipantsLayout).visibility == View.VISIBLE && sent().size == 6 }
        // The two holds of a click go out together, in either order.
        assertEquals(listOf("make_call", "merge", "hold customer=true", "hold agent-$dana=false", "hangup agent-$dana", "hold customer=false").sorted(), sent().sorted())
        CallRegistry.getCall()!!.disconnect()
        awaitMain { CallRegistry.getCall() == null }
    }
}
