package com.selderia.mobile.presentation.ui.composables.conversation

import android.util.Patterns
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import app.interaction.ContentType
import app.interaction.InteractionBodyItem

/**
 * Sorts a message's body items into the lists MessageInteractionContent draws: images, videos, and
 * one annotated string per text item. In the text, links are tagged "url", e-mail addresses "email"
 * and phone numbers "phone" (underlined), and the rest "text", the tags LinkifyClickLambda reads.
 */
internal fun syncInteractionContent(
    annotatedTexts: SnapshotStateList<AnnotatedString>,
    images: SnapshotStateList<InteractionBodyItem>,
    videos: SnapshotStateList<InteractionBodyItem>,
    bodyItemsState: State<List<InteractionBodyItem>>,
) {
    val texts = mutableListOf<AnnotatedString>()
    val imageItems = mutableListOf<InteractionBodyItem>()
    val videoItems = mutableListOf<InteractionBodyItem>()
    bodyItemsState.value.forEach { item ->
        when (item.type) {
            ContentType.IMAGE -> imageItems.add(item)
            ContentType.VIDEO -> videoItems.add(item)
            ContentType.TEXT -> {
                val content = item.content?.toString().orEmpty()
                if (content.isNotEmpty()) texts.add(linkify(content))
            }
            else -> Unit
        }
    }
    annotatedTexts.clear(); annotatedTexts.addAll(texts)
    images.clear(); images.addAll(imageItems)
    videos.clear(); videos.addAll(videoItems)
}

private data class LinkMatch(val start: Int, val end: Int, val tag: String)

private fun linkify(text: String): AnnotatedString {
    val matches = mutableListOf<LinkMatch>()
    fun collect(pattern: java.util.regex.Pattern, tag: String) {
        val m = pattern.matcher(text)
        while (m.find()) {
            // An earlier (more specific) match keeps its range; overlapping later ones are skipped.
            if (matches.none { m.start() < it.end && it.start < m.end() }) {
                matches.add(LinkMatch(m.start(), m.end(), tag))
            }
        }
    }
    collect(Patterns.EMAIL_ADDRESS, "email")
    collect(Patterns.WEB_URL, "url")
    collect(Patterns.PHONE, "phone")
    matches.sortBy { it.start }
    return buildAnnotatedString {
        var index = 0
        for (match in matches) {
            if (match.start > index) appendPlain(text.substring(index, match.start))
            pushStringAnnotation(tag = match.tag, annotation = text.substring(match.start, match.end))
            pushStyle(SpanStyle(textDecoration = TextDecoration.Underline))
            append(text.substring(match.start, match.end))
            pop()
            pop()
            index = match.end
        }
        if (index < text.length) appendPlain(text.substring(index))
    }
}

private fun AnnotatedString.Builder.appendPlain(part: String) {
    pushStringAnnotation(tag = "text", annotation = part)
    append(part)
    pop()
}
