package com.selderia.mobile.jobs

import api.SnippetApi
import app.mapper.MemberChangeMapper
import com.selderia.mobile.R
import com.selderia.mobile.data.repositories.SnippetRepository
import com.selderia.mobile.domain.usecases.snippets.AddSnippetUseCaseImpl
import com.selderia.mobile.domain.usecases.snippets.DeleteSnippetUseCaseImpl
import com.selderia.mobile.domain.usecases.snippets.EditSnippetUseCaseImpl
import com.selderia.mobile.domain.usecases.snippets.GetSnippetUseCaseImpl
import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.testing.StandInApp
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import models.Snippet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 68: saved replies (snippets), through the use cases the snippets screen's view model calls. */
@RunWith(RobolectricTestRunner::class)
class SnippetsTest {
    @get:Rule val app = StandInApp()

    private val repository by lazy { SnippetRepository(app.api<SnippetApi>()) }
    private val mapper = MemberChangeMapper()

    private fun names(): List<String> = runBlocking {
        (GetSnippetUseCaseImpl(repository, mapper)().last() as UiResult.Success<List<Snippet>>).value!!.map { it.name }
    }

    @Test
    fun addEditAndDeleteASnippet() = runBlocking {
        val added = AddSnippetUseCaseImpl(repository, mapper)("Greeting", "Hello {name}", null).last()
        val id = (added as UiResult.Success<Snippet>).value!!.id
        assertNotEquals(-1, id)
        assertEquals(listOf("Greeting"), names())

        EditSnippetUseCaseImpl(repository, mapper).editSnippet(id, "Welcome", "Hi there", true).last()
        assertEquals(listOf("Welcome"), names())

        assertEquals(UiResult.Success(id), DeleteSnippetUseCaseImpl(repository)(id).last())
        assertEquals(emptyList<String>(), names())
    }

    @Test
    fun deletingASnippetThatIsGoneSaysNotFound() = runBlocking {
        val result = DeleteSnippetUseCaseImpl(repository)(424242).last() as UiResult.Failure
        assertEquals(R.string.exercise_not_found, result.errorMessageStringId)
    }
}
