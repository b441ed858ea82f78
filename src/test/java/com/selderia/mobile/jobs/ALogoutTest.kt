/*
 * Signed in with the user stored beside the tokens, the test clicks the drawer's Log out and then
 * the Log out button inside the confirmation dialog. It waits until the auth token in preferences
 * is null, then checks that the stored user is null too.
 */
package com.selderia.mobile.jobs

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import com.selderia.mobile.R
import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.testing.ASignedInStart
import com.selderia.mobile.testing.awaitMain
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job A12: the drawer's "Log out", confirmed, clears the stored session. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class ALogoutTest {
    // Signed in as the login leaves it: the user is stored beside the tokens.
    private val start = ASignedInStart { runBlocking { prefs.setUser(login.user) } }
    @get:Rule val rules = start.rules

    @Test
    fun loggingOutFromTheDrawerClearsTheSession() {
        // Matches clickable nodes with the Log out text; the drawer and the dialog each have one.
        val logout = hasText(start.text(R.string.logout)) and hasClickAction()
        start.compose.waitUntil(15_000) { start.compose.onAllNodes(logout).fetchSemanticsNodes().isNotEmpty() }
        // Invokes the node's click action directly instead of injecting a touch, so the node does
        // not have to be hit on screen.
        start.compose.onAllNodes(logout)[0].performSemanticsAction(SemanticsActions.OnClick)
        // The confirmation dialog's own "Log out" button.
        val confirm = logout and hasAnyAncestor(isDialog())
        start.compose.waitUntil(5_000) { start.compose.onAllNodes(confirm).fetchSemanticsNodes().isNotEmpty() }
        start.compose.onAllNodes(confirm)[0].performSemanticsAction(SemanticsActions.OnClick)

        // The wait ends only when the token read from preferences is null.
        awaitMain { runBlocking(Dispatchers.IO) { start.app.prefs.authTokenFlow.first() } == null }
        // The stored user must be cleared along with the token.
        assertEquals(null, runBlocking { start.app.prefs.user.first() })
    }
}
