package com.selderia.mobile.jobs

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.click
import api.InternalCommApi
import api.InternalCommRoomApi
import androidx.compose.ui.test.performScrollTo
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.selderia.mobile.testing.teammatePosts
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.selderia.mobile.presentation.ui.activities.MainActivity
import com.selderia.mobile.testing.SignedIn
import com.selderia.mobile.testing.StandInApp
import org.junit.rules.RuleChain
import com.selderia.mobile.testing.addTeammate
import com.selderia.mobile.testing.teammateConnects
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.testing.pacedMicrophone
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.onAllNodesWithContentDescription
import com.selderia.mobile.testing.teammateWrites
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Team chat from a signed-in start, through the Team chat tab. */
abstract class TeamChatScreens {
    protected val app = StandInApp()
    protected val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(app).around(SignedIn(app)).around(compose)

    protected fun waitForText(text: String) = waitFor { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    protected fun waitFor(done: () -> Boolean) = compose.waitUntil(10_000, done)

    protected fun openTeamChatTab() {
        waitForText("Team chat")
        compose.onAllNodesWithText("Team chat")[0].performClick()
    }

    /** Presses the room thread's info button (the top bar's right-most, unlabelled), which opens the room's edit form. */
    protected fun openRoomEdit() {
        val top = compose.onAllNodes(hasClickAction())
        top[top.fetchSemanticsNodes().withIndex().filter { it.value.boundsInRoot.top < 80f }.maxBy { it.value.boundsInRoot.right }.index].performClick()
    }

    /** The small button beside the expanded add button's label [label]. */
    protected fun clickFabItem(label: String) {
        val y = compose.onNodeWithText(label, useUnmergedTree = true).fetchSemanticsNode().boundsInRoot.center.y
        val buttons = compose.onAllNodes(hasClickAction())
        buttons[buttons.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.top < y && it.boundsInRoot.bottom > y && androidx.compose.ui.semantics.SemanticsProperties.Text !in it.config }].performClick()
    }
}


/** Chats with teammates: listed, searched, opened, and a new one started. */
@RunWith(RobolectricTestRunner::class)
class GTeamChatTest : TeamChatScreens() {
    /** A teammate's message is listed (the newest in its row); the search narrows the list; the row opens the thread. */
    @Test
    fun aTeammatesMessageIsListedAndOpens() {
        app.addTeammate("Dana", "Reyes")
        app.addTeammate("Lee", "Park")
        app.teammateWrites("Dana", app.login.user.dataUserId, "Morning! Shift swap?")
        app.teammateWrites("Lee", app.login.user.dataUserId, "Lunch at noon")
        openTeamChatTab()
        // Dana opens the app elsewhere before she writes: her presence event (given_name, family_name) reaches this app first and her row still reads "Dana Reyes".
        app.teammateConnects("Dana")
        app.teammateWrites("Dana", app.login.user.dataUserId, "Invoice 42 is paid")
        waitForText("Invoice 42 is paid")
        waitForText("Lunch at noon")
        compose.onNodeWithText("Dana Reyes").assertExists()
        assertEquals(3, runBlocking { app.api<InternalCommApi>().getUnreadCount() }.results)

        // The top bar's search (the button left of the filter): a typed name leaves that teammate's row alone.
        val filter = compose.onNodeWithContentDescription("filter").fetchSemanticsNode().boundsInRoot
        val buttons = compose.onAllNodes(hasClickAction())
        buttons[buttons.fetchSemanticsNodes().withIndex().filter { it.value.boundsInRoot.right <= filter.left && it.value.boundsInRoot.top < filter.bottom }.maxBy { it.value.boundsInRoot.right }.index].performClick()
        // (The signed-in start's business-name dialog also holds a field.)
        waitFor { compose.onAllNodes(hasSetTextAction() and !hasText("Business name")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction() and !hasText("Business name")).performTextInput("dana")
        waitFor { compose.onAllNodesWithText("Lunch at noon").fetchSemanticsNodes().isEmpty() }

        compose.onNodeWithText("Invoice 42 is paid").performClick()
        // The thread (the list's rows are gone) shows both messages.
        waitFor { compose.onAllNodesWithText("Invoice 42 is paid").fetchSemanticsNodes().isEmpty() &&
            compose.onAllNodesWithText("Morning! Shift swap?", substring = true).fetchSemanticsNodes().isNotEmpty() }
        // Opening marks the newest message read, and the thread up to it, on the stand-in.
        waitFor { runBlocking { app.api<InternalCommApi>().getUnreadCount() }.results == 1 }
    }

    /** A new chat offers the teammates; the typed message goes out on the send arrow and the field empties. */
    @Test
    fun aNewChatSendsATypedMessage() {
        val dana = app.addTeammate("Dana", "Reyes")
        openTeamChatTab()
        // The expandable add button (no label): the right-most clickable above the bottom bar.
        compose.waitForIdle()
        val buttons = compose.onAllNodes(hasClickAction())
        val fab = buttons.fetchSemanticsNodes().withIndex().filter { it.value.boundsInRoot.bottom < 410f }.maxBy { it.value.boundsInRoot.right + it.value.boundsInRoot.bottom }.index
        buttons[fab].performClick()
        waitForText("New message")
        clickFabItem("New message")
        waitForText("Dana Reyes")
        compose.onNodeWithText("Dana Reyes").performClick()
        waitForText("Switch to Text")
        compose.onNodeWithText("Switch to Text").performClick()
        waitForText("Ask anything")
        compose.onNodeWithText("Ask anything").performTextInput("Sure, 3pm works")
        val camera = compose.onNodeWithContentDescription("Camera").fetchSemanticsNode().boundsInRoot
        compose.onRoot().performTouchInput { click(Offset(width - 30f, camera.center.y)) }
        compose.mainClock.advanceTimeBy(500)
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Ask anything").fetchSemanticsNodes().isNotEmpty() }
        val onServer = runBlocking { app.api<InternalCommApi>().getThreadMessages(dana, 1, 20) }.results!!
        assertEquals(listOf("Sure, 3pm works"), onServer.map { it.data })
    }
}

/** Rooms (created, edited, left) and voice memos. */
@RunWith(RobolectricTestRunner::class)
class GTeamRoomsAndMemosTest : TeamChatScreens() {
    /** A private room (a name with "&") is created from the add button with a teammate; its top bar opens the room for editing. */
    @Test
    fun aRoomIsCreatedAndOpensForEditing() {
        app.addTeammate("Dana", "Reyes")
        openTeamChatTab()
        compose.waitForIdle()
        val buttons = compose.onAllNodes(hasClickAction())
        buttons[buttons.fetchSemanticsNodes().withIndex().filter { it.value.boundsInRoot.bottom < 410f }.maxBy { it.value.boundsInRoot.right + it.value.boundsInRoot.bottom }.index].performClick()
        waitForText("New room")
        clickFabItem("New room")
        waitForText("Dana Reyes")
        compose.onNodeWithText("Room name").performTextInput("R&D shift")
        compose.onNodeWithText("Dana Reyes").performClick()
        compose.onNodeWithText("Create").performClick()
        // The new room's thread: its top bar names it; its info button opens the room's edit form.
        waitFor { compose.onAllNodesWithText("R&D shift").fetchSemanticsNodes().isNotEmpty() && compose.onAllNodesWithText("Room name").fetchSemanticsNodes().isEmpty() }
        val room = runBlocking { app.api<InternalCommApi>().getRooms() }.results!!.single()
        assertEquals("R&D shift", room.roomName)
        openRoomEdit()
        waitForText("Edit room")
        // The name goes through the edit route whole ("&" included).
        val fields = compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }
        assertTrue("the edit form's fields show $fields", "R&D shift" in fields)
        waitForText("Update")
        // The creator's chip on Dana's row removes her from the room on the stand-in; the form closes.
        waitForText("Remove")
        compose.onNodeWithText("Remove").performScrollTo().performClick()
        waitFor { compose.onAllNodesWithText("Edit room").fetchSemanticsNodes().isEmpty() }
        assertEquals(listOf(app.login.user.dataUserId), participants(room.roomId))
    }

    /** A member who did not create the room leaves it from its edit form, back to the team-chat list. */
    @Test
    fun aMemberLeavesARoom() {
        app.addTeammate("Dana", "Reyes")
        val roomId = app.teammatePosts("Dana", "internal-comm/rooms", JsonObject().apply { addProperty("name", "Night shift")
            add("participants", JsonArray().apply { add(app.login.user.dataUserId) }) })["room_id"].asString
        app.teammatePosts("Dana", "internal-comm", JsonObject().apply { addProperty("to", roomId); addProperty("text", "Handover at 6")
            addProperty("type", "message"); addProperty("msgid", 7L); addProperty("is_group", true) })
        openTeamChatTab()
        waitForText("Handover at 6")
        compose.onNodeWithText("Handover at 6").performClick()
        // The room's thread (the list's top bar with its filter is gone) is named in its top bar.
        waitFor { compose.onAllNodesWithText("Night shift").fetchSemanticsNodes().isNotEmpty() && compose.onAllNodesWithContentDescription("filter").fetchSemanticsNodes().isEmpty() }
        // A second on (the room's page is fetched and stored by then) the room is left and opened again: it shows the stored
        // message, not the one that came live, its sender named first name first.
        val fetched = System.currentTimeMillis() + 1_000
        awaitMain { System.currentTimeMillis() > fetched }
        compose.activity.onBackPressedDispatcher.onBackPressed()
        waitFor { compose.onAllNodesWithContentDescription("filter").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Handover at 6").performClick()
        waitForText("Dana Reyes")
        openRoomEdit()
        waitForText("Leave room")
        compose.onNodeWithText("Leave room").performScrollTo().performClick()
        waitFor { app.login.user.dataUserId !in participants(roomId) }
        waitFor { compose.onAllNodesWithText("Edit room").fetchSemanticsNodes().isEmpty() && compose.onAllNodesWithText("Team chat").fetchSemanticsNodes().isNotEmpty() }
    }

    private fun participants(roomId: String) = runBlocking { app.api<InternalCommRoomApi>().getRoomParticipants(roomId) }.results!!.getParticipants().map { it.userId }

    /** In a teammate's thread a voice memo is recorded with the record button, uploaded and sent after the countdown. */
    @Test
    fun aRecordedMemoIsSent() {
        shadowOf(compose.activity.application).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        pacedMicrophone()
        val dana = app.addTeammate("Dana", "Reyes")
        app.teammateWrites("Dana", app.login.user.dataUserId, "Call me")
        openTeamChatTab()
        waitForText("Call me")
        compose.onNodeWithText("Call me").performClick()
        waitFor { compose.onAllNodesWithContentDescription("record button").fetchSemanticsNodes().isNotEmpty() }
        // Recording pulses without end: the clock moves only when told.
        compose.mainClock.autoAdvance = false
        compose.onNodeWithContentDescription("record button").performClick()
        repeat(30) { compose.mainClock.advanceTimeBy(50); shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(20) }
        compose.onNodeWithContentDescription("record button").performClick()
        awaitMain { compose.mainClock.advanceTimeBy(50); runBlocking { app.api<InternalCommApi>().getThreadMessages(dana, 1, 20) }.results!!.any { !it.attachments.isNullOrEmpty() } }
    }
}
