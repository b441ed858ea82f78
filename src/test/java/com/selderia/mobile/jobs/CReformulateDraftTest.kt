package com.selderia.mobile.jobs

import app.persona.MessageTone
import com.selderia.mobile.presentation.ui.screens.reformulateMessage
import com.selderia.mobile.presentation.ui.screens.setReformulationTone
import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.presentation.viewmodels.conversation.MessageReformulationViewModel
import com.selderia.mobile.testing.CStart
import com.selderia.mobile.testing.awaitMain
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 33 from the conversation screen's reformulation view model: the tone picked there rewrites the draft. */
@RunWith(RobolectricTestRunner::class)
class CReformulateDraftTest {
    private val start = CStart()
    @get:Rule val rules = start.rules

    @Test
    fun theDraftIsRewrittenInThePickedToneAndShownInThePopup() {
        val vm = start.viewModel<MessageReformulationViewModel>()
        vm.setReformulationTone(MessageTone.FRIENDLY)
        awaitMain { runBlocking { vm.reformulationToneFlow.first() } == MessageTone.FRIENDLY }

        vm.reformulateMessage("thanks for   waiting")
        awaitMain { vm.reformulateMessage.value is UiResult.Success }

        assertEquals("Hi! Thanks for waiting!", (vm.reformulateMessage.value as UiResult.Success).value!!.text)
        assertTrue(vm.showReformulatedMessagePopup.value)
    }
}
