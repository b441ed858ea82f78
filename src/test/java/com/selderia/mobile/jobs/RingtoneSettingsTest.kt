/*
 * Opens Settings, Ringtone and checks the default ringtone's name. It then presses Update and
 * answers the system ringtone picker with a chosen URI. Robolectric's activity shadow catches the
 * started picker intent and feeds the result back. After that, the screen's new title and the URI
 * kept in SettingsPreferences are checked.
 */
package com.selderia.mobile.jobs

import android.app.Activity
import android.content.Intent
import android.media.RingtoneManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import com.selderia.mobile.R
import com.selderia.mobile.data.local.preferences.SettingsPreferences
import com.selderia.mobile.testing.HlmStart
import com.selderia.mobile.testing.PhoneSounds
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Settings → Ringtone shows the phone's default ringtone; one picked in the system picker is shown and kept. */
@RunWith(RobolectricTestRunner::class)
class RingtoneSettingsTest {
    private val start = HlmStart()
    @get:Rule val rules = start.rules
    private val compose get() = start.compose

    /**
     * Waits up to ten seconds for a node with the text, matched whole or, when asked, as a
     * substring.
     */
    private fun waitForText(text: String, substring: Boolean = false) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun thePhonesRingtoneIsShownAndAPickedOneIsKept() {
        waitForText("Settings")
        // The first clickable Settings node is clicked through its semantics action rather than a
        // touch.
        compose.onAllNodes(hasText("Settings") and hasClickAction())[0].performSemanticsAction(SemanticsActions.OnClick)
        val ringtone = compose.activity.getString(R.string.ringtone)
        waitForText(ringtone)
        compose.onNodeWithText(ringtone).performClick()
        waitForText("Chime", substring = true)

        compose.onNodeWithText(compose.activity.getString(R.string.update)).performClick()
        // Robolectric keeps the activity started for a result, so the test reads its intent
        // instead of opening a picker.
        val picker = shadowOf(compose.activity).nextStartedActivityForResult
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.intent.action)
        shadowOf(compose.activity).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, PhoneSounds.uri(22)))
        waitForText("Marimba")
        // The stored ringtone is read as the flow's first value and must equal the returned URI as
        // a string.
        assertEquals(PhoneSounds.uri(22).toString(), runBlocking { SettingsPreferences(compose.activity).callsRingtoneUriFlow.first() })
    }
}
