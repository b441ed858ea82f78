package com.selderia.mobile.jobs

import android.media.RingtoneManager
import android.net.Uri
import com.selderia.mobile.data.local.preferences.SettingsPreferences
import com.selderia.mobile.data.repositories.SettingsRepository
import com.selderia.mobile.presentation.viewmodels.settings.general.RingtoneSettingsViewModel
import com.selderia.mobile.presentation.viewmodels.settings.general.saveRingtoneUriCoroutine
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.testing.clearAppDataStores
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 56: the call ringtone, through the ringtone settings screen's view model (device settings only). */
@RunWith(RobolectricTestRunner::class)
class RingtoneSettingsTest {
    @Before
    fun startWithNothingSaved() = clearAppDataStores(ApplicationProvider.getApplicationContext())

    private fun screen() = RingtoneSettingsViewModel(SettingsRepository(SettingsPreferences(ApplicationProvider.getApplicationContext())))

    @Test
    fun theDefaultRingtoneIsShownUntilAnotherIsSavedAndKept() {
        val first = screen()
        awaitMain { first.selectedRingtoneUriState.value != null }
        assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE), first.selectedRingtoneUriState.value)

        val chosen = Uri.parse("content://media/internal/audio/media/7")
        runBlocking { first.saveRingtoneUriCoroutine(chosen.toString()) }
        val reopened = screen()
        awaitMain { reopened.selectedRingtoneUriState.value == chosen }
    }
}
