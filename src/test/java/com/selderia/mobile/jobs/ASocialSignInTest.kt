package com.selderia.mobile.jobs

import android.content.Intent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.selderia.mobile.R
import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.testing.ASignedOutStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job A3: the login screen's Google button asks the stand-in for the sign-in link and opens it in the
 * browser (the browser's return is outside the app).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class ASocialSignInTest {
    private val start = ASignedOutStart()
    @get:Rule val rules = start.rules

    @Test
    fun googleButtonOpensTheSignInLinkInTheBrowser() {
        start.clickText(start.text(R.string.common_back_to_sign_in))
        start.waitFor(start.text(R.string.or))
        // The three social buttons are the wide text-less buttons, Google first.
        val buttons = start.compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
        val google = buttons.fetchSemanticsNodes().withIndex()
            .filter { (_, node) -> SemanticsProperties.Text !in node.config && node.size.width > node.size.height }
            .minBy { (_, node) -> node.boundsInRoot.left }.index
        buttons[google].performScrollTo().performClick()

        var opened: Intent? = null
        // (MainActivity's own start asks for permissions first; the browser is the view intent.)
        start.compose.waitUntil(10_000) {
            generateSequence { shadowOf(start.compose.activity).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
                ?.also { opened = it } != null
        }
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        assertTrue(opened!!.dataString!!, opened!!.dataString!!.startsWith(start.server.socketUrl() + "/_standin/oauth/google"))
    }
}
