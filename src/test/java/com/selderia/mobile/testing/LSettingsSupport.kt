package com.selderia.mobile.testing

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** The first node matching [matcher] once one shows (the main looper runs meanwhile, for view-model work). */
fun HlmStart.await(matcher: SemanticsMatcher, timeoutMs: Long = 20_000): SemanticsNodeInteraction {
    val end = System.currentTimeMillis() + timeoutMs
    while (compose.onAllNodes(matcher).fetchSemanticsNodes().isEmpty()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for ${matcher.description}" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }
    return compose.onAllNodes(matcher)[0]
}

/** Taps what a user taps: the clickable node showing [text] (a drawer entry, a row, a button). */
fun HlmStart.tap(text: String, substring: Boolean = false) {
    await(hasText(text, substring) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
}

/** Taps the clickable node described as [description] (an icon button). */
fun HlmStart.tapIcon(description: String) {
    await(hasContentDescription(description) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
}

/** Replaces the text of the field labelled [label] with [text]. */
fun HlmStart.type(label: String, text: String) {
    val field = await(hasText(label) and hasSetTextAction())
    field.performTextClearance()
    field.performTextInput(text)
}

/** A string of the app's resources. */
fun HlmStart.text(id: Int): String = compose.activity.getString(id)
