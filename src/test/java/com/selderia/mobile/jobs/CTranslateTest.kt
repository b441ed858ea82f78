package com.selderia.mobile.jobs

import api.TranslationApi
import translation.body.UserTranslationPreferencesBody
import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.testing.CStart
import com.selderia.mobile.testing.awaitMain
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 32: a draft is translated into the business's preferred language before it is sent. */
@RunWith(RobolectricTestRunner::class)
class CTranslateTest {
    private val start = CStart()
    @get:Rule val rules = start.rules

    @Test
    fun aDraftIsTranslatedIntoThePreferredLanguage() {
        runBlocking { start.app.api<TranslationApi>().setTranslationPreferences(UserTranslationPreferencesBody("es", true)) }
        val caller = "+15550007878"
        val vm = start.conversation("channels", start.app.messageFromOutside(caller, "Hola").get("channel_id").asString, caller)
        awaitMain { (vm.translationPrefsFlow.value as? UiResult.Success)?.value?.language == "es" }

        vm.setTextInput("See you tomorrow")
        vm.translateTextInput()
        awaitMain { vm.translatedTextFlow.value is UiResult.Success }

        assertEquals("[es] See you tomorrow", vm.textInput.value)
    }
}
