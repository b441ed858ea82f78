/*
 * Walks from a signed-in start to the notification settings, switches task notifications off
 * through the screen's view model, and checks the saved flags on the server. It first goes through
 * Settings, Allow notifications and the back arrow. Then it takes the view model and waits for
 * both switches to load on. It collects the view model's events from before the change until the
 * single save event arrives.
 */
package com.selderia.mobile.jobs

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import api.UserApi
import com.selderia.mobile.R
import com.selderia.mobile.presentation.viewmodels.settings.NotificationSettingsEvent
import com.selderia.mobile.presentation.viewmodels.settings.NotificationSettingsViewModel
import com.selderia.mobile.testing.HlmStart
import com.selderia.mobile.testing.await
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.testing.press
import com.selderia.mobile.testing.text
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Notification preferences: switching task notifications off is saved on the server. */
@RunWith(RobolectricTestRunner::class)
class LNotificationSettingsTest {
    private val start = HlmStart()
    @get:Rule val rules = start.rules

    @Test
    fun taskNotificationsAreSwitchedOff() {
        // Settings → Allow notifications, whose top bar's back arrow leads back to Settings.
        start.await(hasText("Settings") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        start.press(start.text(R.string.allow_notification))
        start.await(hasContentDescription("back") and hasClickAction()).performClick()
        start.await(hasText(start.text(R.string.ringtone)))
        val screen = start.viewModel<NotificationSettingsViewModel>()
        // Both flags must read on before the change, so the toggle acts on the loaded values.
        awaitMain { screen.isTaskEnable.value && screen.isCommentEnable.value }
        val events = mutableListOf<NotificationSettingsEvent>()
        // Unconfined runs the collector at once on this thread, up to its first suspension, so it
        // is already listening when setTaskEnable is called.
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { screen.eventFlow.collect { events += it } }
        screen.setTaskEnable(false)
        awaitMain { events.isNotEmpty() }
        // Stops the collector once the event is in.
        collecting.cancel()
        assertEquals(NotificationSettingsEvent.Saved, events.single())

        val saved = runBlocking { start.app.api<UserApi>().getCurrentUser() }.results!!.user.notificationsSettings
        // Only the task flag flips; comment and missed-call notifications stay on.
        assertEquals(listOf(false, true, true), listOf(saved.task, saved.comment, saved.missed_call))
    }
}
