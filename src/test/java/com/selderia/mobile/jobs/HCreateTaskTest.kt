/*
 * Creates one task through the UI and checks it in three places: the tasks list, the server's open
 * tasks, and a mention notification for a second user. That user is created through
 * UserManagementApi before the UI is driven, so the assignee picker and the mention suggestions
 * can offer them. The notification is read by signing that user in with start.signIn and calling
 * the notifications endpoint directly with OkHttp, using the returned token as bearer.
 */
package com.selderia.mobile.jobs

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import api.TaskApi
import api.UserInfoBody
import api.UserManagementApi
import com.selderia.mobile.R
import com.selderia.mobile.testing.HlmStart
import com.selderia.mobile.testing.signIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Create a task from the tasks tab: add button, title typed, assignee picked, a teammate mentioned, saved; it shows in the list. */
@RunWith(RobolectricTestRunner::class)
class HCreateTaskTest {
    private val start = HlmStart()
    @get:Rule val rules = start.rules
    /**
     * This is a getter, so each use reads start.compose at that moment.
     */
    private val compose get() = start.compose

    /**
     * Waits up to 10 seconds for at least one node showing exactly this text.
     */
    private fun waitForText(text: String) = compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aTaskIsAddedFromTheTasksTab() {
        runBlocking { start.app.api<UserManagementApi>().createUser(UserInfoBody("alan@example.com", "Enigma-1912", "Alan", "Turing", "", listOf("user"), "alan@example.com")) }
        waitForText("Integrations")
        // The tasks list is behind the first node labelled "Integrations".
        compose.onAllNodesWithText("Integrations")[0].performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("add").fetchSemanticsNodes().isNotEmpty() }
        // The list's floating add button (the empty list's own "Create new" button also shows an add icon).
        compose.onAllNodesWithContentDescription("add").let { it[it.fetchSemanticsNodes().size - 1] }.performClick()

        waitForText(compose.activity.getString(R.string.task_title_label))
        // The first node with the title label is the title field.
        compose.onAllNodesWithText(compose.activity.getString(R.string.task_title_label))[0].performTextInput("Call the supplier back")
        compose.onNodeWithText(compose.activity.getString(R.string.select_contact)).performClick()
        waitForText("Alan Turing")
        compose.onNodeWithText("Alan Turing").performClick()
        // Alan, mentioned in the description (typed key by key after @, picked from the suggestions), is notified.
        "Ask @al".forEach { compose.onAllNodesWithText(compose.activity.getString(R.string.description_label))[0].performTextInput("$it") }
        // More than one node showing the name means the suggestions list it alongside the chosen
        // assignee, and the last of them is picked.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Alan Turing").fetchSemanticsNodes().size > 1 }
        compose.onAllNodesWithText("Alan Turing").let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
        // The top bar's check button (it has no label): the right-most clickable at the top of the screen.
        val buttons = compose.onAllNodes(hasClickAction())
        // Clickables whose top is under 80 count as the top bar, and the right-most of them is
        // taken.
        val topRight = buttons.fetchSemanticsNodes().withIndex()
            .filter { it.value.boundsInRoot.top < 80f }.maxBy { it.value.boundsInRoot.right }.index
        buttons[topRight].performClick()
        // The screen closes; the tasks tab, flagged to refresh, lists the new task.
        compose.waitUntil(10_000) {
            compose.onAllNodesWithText(compose.activity.getString(R.string.task_title_label)).fetchSemanticsNodes().isEmpty() &&
                compose.onAllNodesWithText("Call the supplier back").fetchSemanticsNodes().isNotEmpty()
        }

        // Across all assignees, the server must hold exactly one open task, with the typed title.
        val open = runBlocking { start.app.api<TaskApi>().getTasksByStatus("open", "all") }.results!!
        assertEquals(listOf("Call the supplier back"), open.map { it.title })
        // The mentioned user signs in, and its token authorizes a direct request for the first
        // page of 20 notifications. The whole body is read and searched for the mention text.
        val alan = start.signIn("alan@example.com", "Enigma-1912")!!
        val notes = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(start.app.server.socketUrl() + "/api/v1/internal_notifications_v2?page=1&page_size=20")
            .header("Authorization", "Bearer " + alan.token).build()).execute().use { it.body!!.string() }
        // The body itself is the failure message, so a failed run shows what came back.
        assertTrue(notes, notes.contains("mentioned you in a task"))
    }
}
