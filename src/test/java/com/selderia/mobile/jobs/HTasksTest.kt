/*
 * Opens existing tasks from the tasks tab and changes them through the details screen. Each change
 * is confirmed by reading the task back from the server with getTaskV2. newTask creates a task on
 * the server and returns its id, and openTask navigates to that task's details, waiting for the
 * Activities tab. One test marks a task done, then adds and edits a comment. The other renames a
 * task whose description holds mentions and checks that the description comes back in the stored
 * mention format.
 */
package com.selderia.mobile.jobs

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import api.TaskApi
import api.UserInfoBody
import api.UserManagementApi
import com.selderia.mobile.testing.HlmStart
import com.selderia.mobile.testing.newTask
import kotlinx.coroutines.runBlocking
import models.TaskStatus
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Tasks from a signed-in start, through the tasks tab. */
@RunWith(RobolectricTestRunner::class)
class HTasksTest {
    private val start = HlmStart()
    @get:Rule val rules = start.rules
    private val compose get() = start.compose

    /**
     * Every wait in this class allows up to 30 seconds.
     */
    private fun waitFor(done: () -> Boolean) = compose.waitUntil(30_000, done)
    private fun waitForText(text: String) = waitFor { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    /**
     * Reads the task's current state from the server; !! fails the test if results is null.
     */
    private fun task(id: Int) = runBlocking { start.app.api<TaskApi>().getTaskV2(id) }.results!!

    /** The tasks tab lists the open task; its row opens the task's details. */
    private fun openTask(title: String) {
        waitForText("Integrations")
        compose.onAllNodesWithText("Integrations")[0].performClick()
        waitForText(title)
        compose.onNodeWithText(title).performClick()
        waitForText("Activities")
    }

    /** The details show the task; done closes it; a comment goes out from its activities, shows there and is edited. */
    @Test
    fun theTaskIsMarkedDoneAndACommentIsAdded() {
        // The task exists on the server before the UI is opened, so the tasks tab lists it.
        val taskId = start.newTask("Renew the lease")
        openTask("Renew the lease")
        // Loaded ("open" shows once the task is): Done then meets no reload still under way.
        waitFor { compose.onAllNodesWithText("open").fetchSemanticsNodes().isNotEmpty() }
        // After Done is pressed, the status shows as lowercase "done", and the server must hold
        // TaskStatus.Done.
        compose.onNodeWithContentDescription("Done").performClick()
        waitFor { compose.onAllNodesWithText("done").fetchSemanticsNodes().isNotEmpty() }
        waitFor { task(taskId).status == TaskStatus.Done }

        compose.onNodeWithText("Activities").performClick()
        waitFor { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        // The first text field on the Activities view is the comment input.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Signed copy attached")
        compose.onNodeWithContentDescription("send").performClick()
        // The comment shows in the task's activities (not in the field, which empties) and the stand-in holds it.
        waitFor { compose.onAllNodes(hasText("Signed copy attached") and !hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        // Only comments with text are counted, and the one just sent must be the only such
        // comment.
        assertEquals(listOf("Signed copy attached"), task(taskId).comments!!.mapNotNull { it.comment })

        // The comment's menu (the right-most button on its row) edits it in place; Save sends the new text.
        val y = compose.onNode(hasText("Signed copy attached") and !hasSetTextAction(), useUnmergedTree = true).fetchSemanticsNode().boundsInRoot.center.y
        val buttons = compose.onAllNodes(hasClickAction())
        // Clickables overlapping a band of 30 above and 30 below that centre count as the row's
        // buttons, and the right-most of them is clicked.
        buttons[buttons.fetchSemanticsNodes().withIndex().filter { it.value.boundsInRoot.top < y + 30 && it.value.boundsInRoot.bottom > y - 30 }.maxBy { it.value.boundsInRoot.right }.index].performClick()
        waitFor { compose.onAllNodesWithText("Edit").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Edit").performClick()
        waitFor { compose.onAllNodes(hasText("Signed copy attached") and hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        // After Edit, the comment shows in a text field, whose contents are replaced whole.
        compose.onNode(hasText("Signed copy attached") and hasSetTextAction()).performTextReplacement("Signed copy attached, page 2")
        compose.onNodeWithText("Save").performClick()
        // The server must hold only the edited text, not a second comment.
        waitFor { task(taskId).comments!!.mapNotNull { it.comment } == listOf("Signed copy attached, page 2") }
        waitFor { compose.onAllNodes(hasText("Signed copy attached, page 2") and !hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
    }

    /** The details' edit button opens the task's form; a changed title is saved, and the description's two mentions go back intact. */
    @Test
    fun anEditedTitleIsSaved() {
        // Creates a user whose email is built from the first name and returns its yobi_user_id for
        // use in the mention items.
        fun teammate(first: String, last: String) = runBlocking {
            start.app.api<UserManagementApi>().createUser(UserInfoBody("$first@example.com", "Secret-123", first, last, "", listOf("user"), "$first@example.com"))
        }.results.yobi_user_id
        val alan = teammate("Alan", "Turing")
        val bea = teammate("Bea", "Smith")
        // The description as the task's details carry it: text and mention items.
        val taskId = start.newTask("Order paper", """[{"type":"text","text":"Ask "},{"type":"mention","id":"$alan","user":"Alan Turing"},""" +
            """{"type":"text","text":"and "},{"type":"mention","id":"$bea","user":"Bea Smith"}]""")
        openTask("Order paper")
        // The edit button is found by its "Edit task" description.
        compose.onNodeWithContentDescription("Edit task").performClick()
        // The form is ready once a text-settable node shows the current title.
        waitFor { compose.onAllNodesWithText("Order paper").fetchSemanticsNodes().any { hasSetTextAction().matches(it) } }
        // The first text field is taken to be the title, and its contents are replaced.
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("Order paper and toner")
        // The top bar's check button (no label): the right-most clickable at the top of the screen.
        val buttons = compose.onAllNodes(hasClickAction())
        // Clickables whose top is under 80 count as the top bar, and the right-most of them is
        // pressed to save.
        buttons[buttons.fetchSemanticsNodes().withIndex().filter { it.value.boundsInRoot.top < 80f }.maxBy { it.value.boundsInRoot.right }.index].performClick()
        waitFor { task(taskId).title == "Order paper and toner" }
        // The two mention items come back as <@mention_id> tokens between their text items, in
        // order and with a trailing space, while only the title was changed.
        assertEquals("Ask <@mention_$alan> and <@mention_$bea> ", task(taskId).description)
    }
}
