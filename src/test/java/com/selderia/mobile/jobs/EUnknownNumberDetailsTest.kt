package com.selderia.mobile.jobs

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import com.selderia.mobile.R
import com.selderia.mobile.testing.EStart
import com.selderia.mobile.testing.awaitMain
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An unknown number's details from its conversation: its custom fields, and a tag added to it. */
@RunWith(RobolectricTestRunner::class)
class EUnknownNumberDetailsTest {
    private val start = EStart()
    @get:Rule val rules = start.rules

    @Test
    fun theNumbersCustomFieldsShowAndATagIsAdded() {
        val numberId = start.app.messageFromOutside("+15550007777", "Do you ship abroad?").get("unclassified_channel_id").asString
        // The field is stored before the details open, so the screen reads it on load.
        start.customField(numberId, "Source", "Website form")

        start.openConversation("Do you ship abroad?")
        // The top bar's contact button (right of the back arrow) opens the number's details.
        start.clickIcon({ it.top < 80 }) { it[1] }
        // The custom field's value showing proves the details loaded this number's fields.
        start.await("Website form")

        // The tags' add button sits right of "Add tag".
        start.clickIcon({ it.left > 250 && it.top > 100 && it.top < 160 })
        // The tag entry's text field appears only after the add button is pressed.
        awaitMain { start.compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        // The first text field gets the tag text, then its IME action.
        start.compose.onAllNodes(hasSetTextAction())[0].apply { performTextInput("Lead"); performImeAction() }
        // The add button sends the entered tag.
        start.click(start.compose.activity.getString(R.string.add))
        // The whole list is compared, so a duplicate or extra tag fails the wait.
        awaitMain { runBlocking { start.app.api<api.TagApi>().getUnclassifiedTags(numberId) }.results.map { it.tag } == listOf("Lead") }
        start.await("Lead")
    }
}
