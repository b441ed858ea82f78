/*
 * Compose helpers that find, wait for and press nodes as a user would under Robolectric. Waiting
 * goes through await and awaitMain. Both loop over running the paused main looper, ticking the
 * compose clock and sleeping, because view-model coroutines and queued effects move only when the
 * test drives them. Unlabelled controls are picked by position: leftmost or rightmost clickable in
 * the top 100 px. The integration helpers chain these steps: open the drawer, scroll the hub,
 * press a row's top-bar action, take the started intent's URL and fetch it.
 */
package com.selderia.mobile.testing

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** The first node matching [matcher] once one shows (the main looper runs meanwhile, for view-model work). */
fun HlmStart.await(matcher: SemanticsMatcher, timeoutMs: Long = 20_000): SemanticsNodeInteraction {
    val end = System.currentTimeMillis() + timeoutMs
    while (compose.onAllNodes(matcher).fetchSemanticsNodes().isEmpty()) {
        // check throws once the deadline passes, listing what is on screen to show where the wait
        // stuck.
        check(System.currentTimeMillis() < end) { "timed out waiting for ${matcher.description} on: " + shownTexts() }
        // Runs the main-looper tasks falling due in the next 50 ms of Robolectric's clock, where
        // Dispatchers.Main work lands.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        compose.mainClock.advanceTimeByFrame() // runs the effects a StandardTestDispatcher queued
        Thread.sleep(10)
    }
    return compose.onAllNodes(matcher)[0]
}

/** The texts and descriptions on screen (a failed wait names them). */
fun HlmStart.shownTexts(): List<String> {
    fun walk(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { label -> label.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() + node.children.flatMap { walk(it) }
    return compose.onAllNodes(androidx.compose.ui.test.isRoot()).fetchSemanticsNodes().flatMap { walk(it) }
}

/** Taps what a user taps: the clickable node showing [text] (a drawer entry, a row, a button). */
fun HlmStart.tap(text: String, substring: Boolean = false) {
    // OnClick as a semantics action presses the node without a touch, even one off screen, whereas
    // press injects a real touch.
    await(hasText(text, substring) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
}

/** Taps the clickable node described as [description] (an icon button). */
fun HlmStart.tapIcon(description: String) {
    await(hasContentDescription(description) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
}

/** Replaces the text of the field labelled [label] with [text]. */
fun HlmStart.type(label: String, text: String) {
    val field = await(hasText(label) and hasSetTextAction())
    // Clearing first makes the field hold exactly text, rather than text appended to its old
    // content.
    field.performTextClearance()
    field.performTextInput(text)
}

/** A string of the app's resources. */
fun HlmStart.text(id: Int): String = compose.activity.getString(id)

/** Starts the Facebook SDK with the app's settings, as its init provider does on a phone (it doesn't run under Robolectric). */
fun HlmStart.startFacebookSdk() {
    com.facebook.FacebookSdk.setApplicationId(text(com.selderia.mobile.R.string.facebook_app_id))
    com.facebook.FacebookSdk.setClientToken(text(com.selderia.mobile.R.string.facebook_client_token))
    com.facebook.FacebookSdk.setAutoLogAppEventsEnabled(false)
    @Suppress("DEPRECATION") com.facebook.FacebookSdk.sdkInitialize(app.context)
}

/** Presses the drawer's entry [text] as a user does: the drawer opened first with the home bar's avatar, its first button. */
fun HlmStart.fromDrawer(text: String) {
    val entry = hasText(text) and hasClickAction()
    // A closed drawer lies left of the screen, so an entry whose left edge is at zero or more
    // means it has opened.
    fun open() = compose.onAllNodes(entry).fetchSemanticsNodes().any { it.boundsInRoot.left >= 0f }
    compose.openDrawerUntil(::open)
    // The drawer lies over the screen: its entry is the last drawn (the home bar may show the same word).
    compose.onAllNodes(entry).let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
}

/** Presses the home bar's avatar, its first button, until [open] (a press lost while home still lays itself out is made again after 3 s, as a user would). */
fun androidx.compose.ui.test.junit4.AndroidComposeTestRule<*, *>.openDrawerUntil(open: () -> Boolean) {
    awaitMain { mainClock.advanceTimeByFrame(); onAllNodes(hasContentDescription("Notification bell")).fetchSemanticsNodes().isNotEmpty() }
    // Zero lets the first pass press at once, because the current time minus zero is well over
    // 3000.
    var pressedAt = 0L
    awaitMain {
        mainClock.advanceTimeByFrame()
        // The block runs only when open() is false, and the lambda still yields open()'s result.
        open() || false.also {
            if (System.currentTimeMillis() - pressedAt > 3_000) {
                pressedAt = System.currentTimeMillis()
                // Clickables inside a dialog are left out, so one shown over home isn't pressed.
                val buttons = onAllNodes(hasClickAction() and !androidx.compose.ui.test.hasAnyAncestor(androidx.compose.ui.test.isDialog()))
                val nodes = buttons.fetchSemanticsNodes()
                // Takes the leftmost visible clickable whose top is under 100 px, for example an
                // avatar at left 16 over a bell at left 300. minBy throws if none qualifies.
                buttons[nodes.indexOf(nodes.filter { it.boundsInRoot.width > 0f && it.boundsInRoot.left >= 0f && it.boundsInRoot.top < 100f }.minBy { it.boundsInRoot.left })].performClick()
            }
        }
    }
}

/** Presses the control showing [text] as a finger does, once it shows (a disabled one takes no press). */
fun HlmStart.press(text: String, substring: Boolean = false) = await(hasText(text, substring) and hasClickAction()).performClick()

/** The drawer's integrations hub, scrolled down as a user swipes (its last rows, Slack's among them, lie below a 470dp screen). */
fun HlmStart.integrationsHub() {
    fromDrawer("Integrations")
    await(androidx.compose.ui.test.hasScrollAction() and androidx.compose.ui.test.hasAnyDescendant(hasText("Shopify")))
        .performTouchInput { swipeUp() }
}

/** Links [row] from its hub screen (the top bar's unlabelled add action opens its sign-in page), then gives its Settings on the hub opened anew. */
fun HlmStart.linkFromHub(row: String): SemanticsNodeInteraction {
    integrationsHub()
    // The more_about_integration text confirms the row's screen is up before its top bar is
    // searched.
    press(row)
    await(hasText(text(com.selderia.mobile.R.string.more_about_integration)))
    // The page must name the row in lower case followed by "linked", so a row Calendar expects
    // "calendar linked".
    org.junit.Assert.assertTrue(openInBrowser(linkOfTopBarAction()).contains("${row.lowercase()} linked"))
    // Two back presses leave the row's screen and the hub, so the hub is built again for the final
    // wait.
    repeat(2) { compose.activity.onBackPressedDispatcher.onBackPressed() }
    integrationsHub()
    return await(hasText("Settings") and androidx.compose.ui.test.hasAnyAncestor(hasText(row)))
}

/** Presses the top bar's rightmost action (an unlabelled icon) and gives the link of the page it starts. */
fun HlmStart.linkOfTopBarAction(): String {
    val buttons = compose.onAllNodes(hasClickAction())
    val nodes = buttons.fetchSemanticsNodes()
    // maxBy throws if no clickable sits in the top 100 px.
    buttons[nodes.indexOf(nodes.filter { it.boundsInRoot.top < 100f }.maxBy { it.boundsInRoot.right })].performClick()
    val started = shadowOf(compose.activity)
    var link: String? = null
    // nextStartedActivity gives null once no intents remain, which ends the sequence. The first
    // intent with a data URI wins, and the wait repeats until one exists.
    awaitMain { link = generateSequence { started.nextStartedActivity }.firstNotNullOfOrNull { it.dataString }; link != null }
    return link!!
}
