package com.selderia.mobile.jobs

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.text.input.TextFieldValue
import app.search.InteractionsSearchResult
import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.presentation.ui.activities.MainActivity
import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.presentation.viewmodels.search.FullTextSearchViewModel
import com.selderia.mobile.testing.SignedIn
import com.selderia.mobile.testing.StandInApp
import com.selderia.mobile.testing.appViewModel
import com.selderia.mobile.testing.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 69: full-text search finds a message by a word in it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class KFullTextSearchTest {
    private val app = StandInApp()
    private val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(app).around(SignedIn(app)).around(compose)

    @Test
    fun aMessageIsFoundByAWordInIt() {
        app.messageFromOutside("+15550006666", "Invoice 4711 is ready")
        app.messageFromOutside("+15550007777", "See you at lunch")
        val search = compose.activity.appViewModel<FullTextSearchViewModel>()
        search.updateQuery(TextFieldValue("invoice"))
        awaitMain { (search.interactionSearchResults.value as? UiResult.Success)?.value?.data?.isNotEmpty() == true }
        val found = (search.interactionSearchResults.value as UiResult.Success<InteractionsSearchResult>).value!!
        assertEquals(1, found.count)
        assertTrue(found.data.single().toInteraction().textBody.contains("Invoice 4711 is ready"))
    }
}
