package com.selderia.mobile.jobs

import api.ReformulateApi
import app.persona.MessageTone
import com.selderia.mobile.data.local.preferences.SettingsPreferences
import com.selderia.mobile.data.repositories.MessageManipulationRepository
import com.selderia.mobile.data.repositories.SettingsRepository
import com.selderia.mobile.domain.usecases.manipulation.ReformulateMessageUseCaseImpl
import com.selderia.mobile.domain.usecases.manipulation.ReformulateMessageWithSettingsUseCaseImpl
import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.testing.StandInApp
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 33: AI reformulation of a draft, in the tone chosen in the settings. */
@RunWith(RobolectricTestRunner::class)
class ReformulationTest {
    @get:Rule val app = StandInApp()

    private val settings by lazy { SettingsRepository(SettingsPreferences(app.context)) }

    private fun reformulate(text: String) = runBlocking {
        val useCase = ReformulateMessageWithSettingsUseCaseImpl(
            ReformulateMessageUseCaseImpl(MessageManipulationRepository(app.api<ReformulateApi>())),
            settings,
        )
        (useCase.reformulateMessageWithSettings(text).last() as UiResult.Success).value!!
    }

    @Test
    fun aDraftIsRewrittenInTheToneChosenInTheSettings() {
        runBlocking { settings.setReformulationTone(MessageTone.FRIENDLY) }
        val message = reformulate("thanks for   waiting")
        assertEquals("Hi! Thanks for waiting!", message.text)
        assertEquals(MessageTone.FRIENDLY, message.tone())
    }

    @Test
    fun withNoToneChosenTheDraftIsMadeProfessional() {
        assertEquals(MessageTone.PROFESSIONAL, reformulate("hi, we can't come").tone())
    }
}
