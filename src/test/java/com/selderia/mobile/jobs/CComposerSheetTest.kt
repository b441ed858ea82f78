/*
 * Exercises the composer's more-actions sheet in a conversation opened from the inbox: attaching
 * gallery pictures, translating a draft and rewriting it in another tone. Each step acts on the
 * screen, then waits either on the screen through awaitText or awaitScreen, or on the server's
 * stored interactions read through InteractionApi. pickPicture answers the gallery's pick request
 * with a small PNG registered on the content resolvers, so the attach path reads it as it would
 * any picked image. Every send goes through tapSendFromLine, which first waits for the from-line
 * text.
 */
package com.selderia.mobile.jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.click
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import api.InteractionApi
import app.interaction.ContentType
import app.interaction.Direction
import com.selderia.mobile.R
import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.presentation.ui.activities.MainActivity
import com.selderia.mobile.testing.SignedIn
import com.selderia.mobile.testing.StandInApp
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.testing.awaitText
import com.selderia.mobile.testing.buttonAtEndOf
import com.selderia.mobile.testing.composerField
import com.selderia.mobile.testing.tapSendArrow
import com.selderia.mobile.testing.openConversationFromInbox
import com.selderia.mobile.testing.plainText
import com.selderia.mobile.testing.results
import com.selderia.mobile.testing.settle
import com.selderia.mobile.testing.awaitSteady
import com.selderia.mobile.testing.awaitScreen
import com.selderia.mobile.testing.countText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A picture, a translation and a rewrite from the composer's more-actions sheet, in a conversation opened from the inbox. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class CComposerSheetTest {
    private val app = StandInApp()
    private val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(app).around(SignedIn(app)).around(compose)

    /** A message from [from] arrives, its conversation is opened from the inbox and its more-actions sheet; the channel's id. */
    private fun openSheet(from: String, text: String): String {
        // The channel id is taken from the JSON the incoming message returns; it is used later to
        // read back what was sent.
        val channelId = app.messageFromOutside(from, text).get("channel_id").asString
        compose.openConversationFromInbox(text)
        compose.onAllNodesWithContentDescription("more actions")[0].performClick()
        // The schedule-message entry showing means the sheet is open.
        compose.awaitText(compose.activity.getString(R.string.schedule_message))
        return channelId
    }

    /** Taps the control that shows [text] (a button's label too). */
    private fun tap(text: String) {
        compose.awaitText(text)
        // Clicks the first clickable node with exactly this text; settle then lets the tap's
        // effects run.
        compose.onAllNodes(hasText(text) and hasClickAction())[0].performClick()
        compose.settle()
    }

    /**
     * Reads the field's current editable text, so "" means the draft was cleared.
     */
    private fun draft() = compose.composerField().fetchSemanticsNode().config[SemanticsProperties.EditableText].text

    /**
     * Reads the first page of up to 20 interactions; the tests treat first() as the latest
     * message.
     */
    private fun sent(channelId: String) = runBlocking { app.api<InteractionApi>().getChannelInteractions(channelId, 1, 20) }.results!!

    /** Taps send once the composer names the phone line it sends from (a send tapped before the line is in is dropped). */
    private fun tapSendFromLine() {
        compose.awaitText("${compose.activity.getString(R.string.you_will_send_from)} +1", substring = true)
        compose.tapSendArrow()
    }

    private fun sendDraft(channelId: String) {
        tapSendFromLine()
        // The send counts as done once the latest stored interaction is outbound.
        awaitMain { sent(channelId).first().direction == Direction.OUTBOUND }
    }

    /** More actions -> upload: the gallery (another app) answers with a picked picture [name], which the composer shows. */
    private fun pickPicture(name: String) {
        compose.onAllNodesWithContentDescription("more actions")[0].performClick()
        compose.awaitText(compose.activity.getString(R.string.schedule_message))
        // The upload button is the one at the end of the more-actions row.
        compose.buttonAtEndOf(compose.onAllNodes(hasText(compose.activity.getString(R.string.more_actions)))[0]).performClick()
        compose.settle()
        val screen = shadowOf(compose.activity)
        var gallery: Intent? = null // the gallery's pick, past any permission request started before it
        // nextStartedActivityForResult removes each entry it returns, so polling skips earlier
        // requests until an ACTION_PICK one comes up.
        awaitMain { gallery = screen.nextStartedActivityForResult?.intent?.takeIf { it.action == Intent.ACTION_PICK }; gallery != null }
        // A picture of the gallery app, read through the content resolver as the app reads a picked one.
        val picture = Uri.parse("content://com.selderia.standin.gallery/$name")
        val png = java.io.ByteArrayOutputStream().also {
            // An 8x8 RGB image encoded as PNG in memory: small, but a valid picture to decode.
            javax.imageio.ImageIO.write(java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", it)
        }.toByteArray()
        // The stream is registered on both the application's and the activity's resolver, so the
        // picture can be read through either context.
        for (context in listOf(app.context, compose.activity)) shadowOf(context.contentResolver).registerInputStreamSupplier(picture) { png.inputStream() }
        // Delivers RESULT_OK with the content Uri as the data, as a gallery does.
        screen.receiveResult(gallery!!, Activity.RESULT_OK, Intent().setData(picture))
        // A "remove" button appearing means the picture is attached in the composer.
        compose.awaitScreen("the picture is not in the composer") { compose.onAllNodesWithContentDescription("remove").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aPictureFromTheGalleryGoesOutWithTheTextOrAlone() {
        val channelId = app.messageFromOutside("+15550002424", "Can you send a photo of the cake?").get("channel_id").asString
        compose.openConversationFromInbox("Can you send a photo of the cake?")
        pickPicture("cake.png")
        compose.composerField().performTextInput("Here it is")
        sendDraft(channelId)
        compose.awaitText("Here it is")
        assertEquals("", draft())
        // The first message carries both a text and an image part, compared as a set so their
        // order does not matter.
        assertEquals(setOf(ContentType.TEXT, ContentType.IMAGE), sent(channelId).first().bodyAsList.map { it.type }.toSet())

        pickPicture("cake-top.png")
        tapSendFromLine()
        // No text was typed this time, so the body must hold only an image.
        awaitMain { sent(channelId).first().bodyAsList.map { it.type } == listOf(ContentType.IMAGE) }
        // Both show as sent, once each (the server's copy takes the place of the one shown while sending).
        compose.awaitScreen("a picture stayed 'Sending…'") { compose.countText(compose.activity.getString(R.string.conversation_detail_sending)) == 0 }
        // The text shows once, so the copy shown while sending was replaced, not added to.
        assertEquals(1, compose.countText("Here it is"))
    }

    @Test
    fun theDraftIsTranslatedIntoTheLanguagePickedInTheSheet() {
        // Translation is turned on first, in Settings -> Translation (the stand-in keeps it).
        tap("Settings")
        tap(compose.activity.getString(R.string.translation))
        // The first toggle on the Translation screen is taken as the switch; the wait confirms the
        // preference on the server.
        compose.onAllNodes(isToggleable())[0].performClick()
        awaitMain { app.results("translation/preferences").asJsonObject["translation"].asBoolean }
        // Two backs lead from Translation and Settings back to the inbox before a conversation is
        // opened.
        repeat(2) { compose.activity.onBackPressedDispatcher.onBackPressed(); compose.settle() }
        val channelId = openSheet("+15550007878", "Hola, ¿abren mañana?")
        tap(compose.activity.getString(R.string.translation))
        tap("Albanian")
        compose.activity.onBackPressedDispatcher.onBackPressed()
        compose.settle()
        // The message came in with translation on: a tap on its link shows it in the preferred language.
        compose.awaitSteady(hasText("View translation") and hasClickAction()).performClick()
        // Translated texts come back with the target language code in brackets, so "[en]" marks
        // the incoming text shown in the preferred language.
        compose.awaitText("[en] Hola, ¿abren mañana?")
        compose.awaitText(compose.activity.getString(R.string.view_original))

        compose.composerField().performTextInput("See you tomorrow")
        // After Albanian is picked, the composer's button names the target by its code.
        tap("Translate to sq")
        compose.awaitText("[sq] See you tomorrow")
        sendDraft(channelId)
        // The stored message holds the translated text, not what was typed.
        assertEquals("[sq] See you tomorrow", sent(channelId).first().plainText())
    }

    @Test
    fun theDraftIsRewrittenInTheTonePickedInTheSheet() {
        openSheet("+15550006565", "Is my order ready?")
        tap(compose.activity.getString(R.string.enter_message_reformulation_mode))
        // The tone field is read-only: a tap on it opens its list.
        compose.awaitText("Professional")
        compose.onAllNodes(hasText("Professional"))[0].performTouchInput { click() }
        tap("Friendly")
        // No "Professional" left anywhere means the tone field now shows Friendly.
        compose.awaitScreen("the tone stayed Professional") { compose.countText("Professional") == 0 }
        compose.activity.onBackPressedDispatcher.onBackPressed()
        compose.settle()

        // Lowercase text and extra spaces make the rewrite's change visible in the result.
        compose.composerField().performTextInput("thanks for   waiting")
        // A right swipe on the field starts the rewrite, which offers a suggestion labelled with
        // the chosen tone.
        compose.composerField().performTouchInput { swipeRight() }
        compose.awaitText("Friendly tone")
        tap(compose.activity.getString(R.string.use_this))
        compose.awaitText("Hi! Thanks for waiting!")
        // Use this puts the suggestion into the draft; it is checked on screen and in the field's
        // own text.
        assertEquals("Hi! Thanks for waiting!", draft())
    }
}
