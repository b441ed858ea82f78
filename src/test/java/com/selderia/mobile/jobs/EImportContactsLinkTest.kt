package com.selderia.mobile.jobs

import com.selderia.mobile.presentation.ui.screens.settings.ImportContactSettingLaunchAction
import com.selderia.mobile.presentation.ui.screens.settings.ImportContactSettingSyncAction
import com.selderia.mobile.presentation.viewmodels.settings.ChannelUiEvent
import com.selderia.mobile.presentation.viewmodels.settings.ImportContactSettingViewModel
import com.selderia.mobile.testing.EStart
import com.selderia.mobile.testing.awaitMain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 49: import from Google or Outlook: each row asks the backend for its sign-in page and opens it outside the app. */
@RunWith(RobolectricTestRunner::class)
class EImportContactsLinkTest {
    private val start = EStart()
    @get:Rule val rules = start.rules

    @Test
    fun theGoogleAndOutlookRowsOpenTheirSignInPages() {
        val settings = start.destinationViewModel<ImportContactSettingViewModel>()
        val urls = mutableListOf<String>()
        val collecting = CoroutineScope(Dispatchers.Main.immediate).launch {
            settings.eventFlow.collect { urls += (it as ChannelUiEvent.OpenExternalUrlEvent).url }
        }
        ImportContactSettingLaunchAction(settings)()
        awaitMain { urls.size == 1 }
        ImportContactSettingSyncAction(settings)()
        awaitMain { urls.size == 2 }
        collecting.cancel()
        assertTrue(urls.toString(), urls[0].contains("google_contacts") && urls[1].contains("outlook_contacts"))
    }
}
