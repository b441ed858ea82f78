package com.selderia.mobile.jobs

import api.TranslationApi
import com.selderia.mobile.data.network.Result
import com.selderia.mobile.data.repositories.TranslationRepository
import com.selderia.mobile.domain.usecases.translation.GetAvailableTranslationLanguagesUseCase
import com.selderia.mobile.domain.usecases.translation.GetUserTranslationPrefsUseCase
import com.selderia.mobile.domain.usecases.translation.SetUserTranslationPrefsUseCase
import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.presentation.viewmodels.settings.translation.TranslationPreferencesViewModel
import com.selderia.mobile.testing.StandInApp
import com.selderia.mobile.testing.awaitMain
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import translation.model.TranslationPreferences

/** Translation preferences, through the view model of the translation settings screen. */
@RunWith(RobolectricTestRunner::class)
class TranslationPreferencesTest {
    @get:Rule val app = StandInApp()

    private val repository by lazy { TranslationRepository(app.api<TranslationApi>()) }

    private fun viewModel() = TranslationPreferencesViewModel(
        GetAvailableTranslationLanguagesUseCase(repository),
        GetUserTranslationPrefsUseCase(repository),
        SetUserTranslationPrefsUseCase(repository),
    )

    @Test
    fun aChosenLanguageIsSavedAndShownWhenTheScreenOpensAgain() {
        val screen = viewModel()
        screen.getAvailableLanguages()
        awaitMain { screen.availableLanguages.value is UiResult.Success }
        val spanish = (screen.availableLanguages.value as UiResult.Success).value!!.first { it.name == "Spanish" }

        screen.setTranslationLanguage(spanish.code)
        screen.setTranslationEnabled(true)
        val saved = Result.Success(TranslationPreferences(spanish.code, true))
        awaitMain { runBlocking { repository.getUserTranslationPrefs() } == saved }

        val reopened = viewModel()
        awaitMain { reopened.translationLanguage.value == spanish.code }
        assertTrue(reopened.translationEnabled.value)
    }
}
