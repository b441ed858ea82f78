/*
 * Runs MainActivity under Robolectric with a signed-in user and checks three home-screen flows:
 * the business-name dialog, the drawer's toggle and the Support entry. Each test acts through
 * Compose semantics nodes and polls with awaitMain until the screen or the saved data changes. It
 * then reads the result back from the server through UserApi, or from the app's prefs. The rule
 * chain sets the order: the app comes up first, SignedIn runs against it, and only then does the
 * compose rule launch the activity.
 */
package com.selderia.mobile.jobs

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import api.UserApi
import com.selderia.mobile.R
import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.presentation.ui.activities.MainActivity
import com.selderia.mobile.testing.SignedIn
import com.selderia.mobile.testing.StandInApp
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.testing.openDrawerUntil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home header's business-name prompt, the drawer's do-not-disturb switch and Support. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class BHomeHeaderTest {
    private val app = StandInApp()
    private val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(app).around(SignedIn(app)).around(compose)

    /**
     * Substring match, so a label counts as shown even inside a longer text; it returns false
     * rather than failing when nothing matches, which lets it serve as a wait condition.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    /**
     * Asks the server for the current user on every call, so the assertions see what was saved
     * rather than what the screen shows; the !! fails the test if results is null.
     */
    private fun me() = runBlocking { app.api<UserApi>().getCurrentUser() }.results!!

    /**
     * onNode requires exactly one match, so this relies on the drawer holding the only toggle
     * outside a dialog.
     */
    private fun switch() = compose.onNode(isToggleable() and !hasAnyAncestor(isDialog()))

    /** Opens the drawer with the avatar, the top bar's first button. */
    private fun openDrawer() {
        // The drawer counts as open once a toggle outside any dialog has a left edge at or past
        // zero; while the drawer is closed its rows lie left of the root.
        compose.openDrawerUntil { compose.onAllNodes(isToggleable() and !hasAnyAncestor(isDialog())).fetchSemanticsNodes().any { it.boundsInRoot.left >= 0f } }
    }

    @Test
    fun theBusinessNamePromptSavesTheNameAndCloses() {
        val label = compose.activity.getString(R.string.business_dialog_name_label)
        val save = compose.activity.getString(R.string.save)
        // The prompt appears on its own on a signed-in start, so the test only waits for its
        // label.
        awaitMain { shown(label) }
        // The text goes into the editable field inside the dialog, not into a field on the screen
        // behind it.
        compose.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextInput("Acme Plumbing")
        // The name check waits 100 ms on the main looper, whose clock only awaitMain moves on.
        awaitMain { compose.onAllNodes(hasText(save) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText(save)).performClick()

        // The dialog closing marks the save as done; only then are the name and the account's
        // updated flag read from the server.
        awaitMain { !shown(label) }
        assertEquals("Acme Plumbing", me().business_name)
        assertTrue(me().account.isUpdated)
    }

    @Test
    fun theDrawerSwitchTurnsDoNotDisturbOn() {
        openDrawer()
        switch().performClick()
        awaitMain { shown("Do Not Disturb is On") }
        // The flag is read from the server, so the switch's change must have been sent, not only
        // drawn.
        assertTrue(me().user.doNotDisturb)
    }

    @Test
    fun supportOpensTheSupportContactsConversation() {
        // Home looks the support contact up once the profile has come (users/me, then contacts/{id}/details).
        // (Compose's clock moves only while the test reads the screen, hence the waitForIdle.)
        awaitMain { compose.waitForIdle(); runBlocking { app.prefs.user.first() }?.yobiSupportContactId != null }
        // After the contact id is stored, two more seconds of wall time pass while the UI is
        // pumped, so the lookup's later steps can finish before the drawer opens.
        val settled = System.currentTimeMillis() + 2_000
        awaitMain { compose.waitForIdle(); System.currentTimeMillis() > settled }
        openDrawer()
        // Support may sit below the drawer's visible part, hence the scroll before the click.
        compose.onNodeWithText("Support").performScrollTo().performClick()
        // The support contact's conversation opens (conversation_screen/contacts/{support id}/{its number}).
        awaitMain { shown("Type your message") }
    }
}
