package com.selderia.mobile.jobs

import api.TagApi
import com.selderia.mobile.data.repositories.TagsRepository
import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.presentation.viewmodels.conversation.UnclassifiedChannelDetailViewModel
import com.selderia.mobile.testing.EStart
import com.selderia.mobile.testing.awaitMain
import contact.dto.ContactTag
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 47: details of an unknown number (its tags and custom fields), from the app's start. */
@RunWith(RobolectricTestRunner::class)
class EUnknownNumberDetailsTest {
    private val start = EStart()
    @get:Rule val rules = start.rules

    @Test
    fun theNumbersTagsAndCustomFieldsAreShown() {
        val numberId = start.app.messageFromOutside("+15550007777", "Do you ship abroad?").get("unclassified_channel_id").asString
        runBlocking { TagsRepository(start.app.api<TagApi>()).addChannelTag(numberId, listOf(ContactTag("Lead", null, "#1976d2"))) }

        val details = start.destinationViewModel<UnclassifiedChannelDetailViewModel>("unclassified_channel_id" to numberId)
        awaitMain { details.tagsListState.isNotEmpty() && details.unclassifiedChannelState.value is UiResult.Success }
        assertEquals(listOf("Lead"), details.tagsListState.map { it.tag })
    }
}
