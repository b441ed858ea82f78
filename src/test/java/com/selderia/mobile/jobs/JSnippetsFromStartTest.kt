package com.selderia.mobile.jobs

import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.presentation.viewmodels.snippets.SnippetsViewModel
import com.selderia.mobile.testing.EStart
import com.selderia.mobile.testing.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 68 from the app's start: a snippet saved in the snippets settings shows in a fresh snippets screen. */
@RunWith(RobolectricTestRunner::class)
class JSnippetsFromStartTest {
    private val start = EStart()
    @get:Rule val rules = start.rules

    @Test
    fun aSavedSnippetIsListedAgain() {
        val form = start.destinationViewModel<SnippetsViewModel>()
        awaitMain { form.uiState.value is UiResult.Success }
        form.setSnippetNameText("Greeting")
        form.setSnippetTemplateText("Hello {name}")
        form.saveSnippet()
        awaitMain { form.snippetsListState.any { it.id > 0 } }

        val list = start.destinationViewModel<SnippetsViewModel>()
        awaitMain { list.snippetsListState.isNotEmpty() }
        assertEquals(listOf("Greeting"), list.snippetsListState.map { it.name })
    }
}
