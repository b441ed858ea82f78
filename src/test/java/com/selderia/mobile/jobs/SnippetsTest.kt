package com.selderia.mobile.jobs

import api.SnippetApi
import com.selderia.mobile.R
import com.selderia.mobile.data.repositories.SnippetRepository
import com.selderia.mobile.domain.usecases.snippets.DeleteSnippetUseCaseImpl
import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.testing.StandInApp
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The snippets' error path (the screens are in JSnippetsFromStartTest): deleting a snippet that is gone says so. */
@RunWith(RobolectricTestRunner::class)
class SnippetsTest {
    @get:Rule val app = StandInApp()

    @Test
    fun deletingASnippetThatIsGoneSaysNotFound() = runBlocking {
        val result = DeleteSnippetUseCaseImpl(SnippetRepository(app.api<SnippetApi>()))(424242).last() as UiResult.Failure
        assertEquals(R.string.exercise_not_found, result.errorMessageStringId)
    }
}
