package com.selderia.mobile.jobs

import api.PhoneNumberApi2
import com.selderia.mobile.data.repositories.PreferencesRepositoryImpl
import com.selderia.mobile.testing.StandInApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 81: the preferred outgoing caller number, saved on the server and on the device. */
@RunWith(RobolectricTestRunner::class)
class PreferredCallerNumberTest {
    @get:Rule val app = StandInApp()

    @Test
    fun aChosenNumberIsSavedAndComesBackOnAnotherDevice() = runBlocking {
        PreferencesRepositoryImpl(app.api<PhoneNumberApi2>(), app.prefs).savePreferredPhoneNumberRemotely("+15550102030")
        assertEquals("+15550102030", PreferencesRepositoryImpl(app.api(), app.prefs).getPreferredPhoneNumber())

        // Signed in anew on a device that has nothing stored.
        app.prefs.clear()
        app.prefs.setUserToken(app.login.token)
        val otherDevice = PreferencesRepositoryImpl(app.api<PhoneNumberApi2>(), app.prefs)
        assertEquals("", otherDevice.getPreferredPhoneNumber())
        otherDevice.fetchPreferences()
        assertEquals("+15550102030", otherDevice.getPreferredPhoneNumber())
    }
}
