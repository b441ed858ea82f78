package com.selderia.mobile.jobs

import com.selderia.mobile.presentation.viewmodels.ChangePasswordViewModel
import com.selderia.mobile.presentation.viewmodels.ViewState
import com.selderia.mobile.testing.HlmStart
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.testing.signIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 71: change my password; the new one signs in, the old one no longer does. */
@RunWith(RobolectricTestRunner::class)
class LChangePasswordTest {
    private val start = HlmStart()
    @get:Rule val rules = start.rules

    @Test
    fun theNewPasswordSignsIn() {
        val screen = start.viewModel<ChangePasswordViewModel>()
        val events = mutableListOf<ViewState>()
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { screen.eventFlow.collect { events += it } }
        screen.oldPasswordState.value = start.app.password
        screen.newPasswordState.value = "Better-456"
        screen.confirmNewPasswordState.value = "Better-456"
        screen.changePassword()
        awaitMain { events.isNotEmpty() }
        collecting.cancel()
        assertEquals(ViewState.Empty, events.single())
        assertNotNull(start.signIn(start.app.email, "Better-456"))
        assertNull(start.signIn(start.app.email, start.app.password))
    }
}
