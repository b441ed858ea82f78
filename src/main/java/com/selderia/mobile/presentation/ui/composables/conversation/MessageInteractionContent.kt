/*
 * Draws one chat message as a tinted bubble whose body items are shown inline as images, videos,
 * audio players or text, with extra images or videos moved into two-column grids and an optional
 * switch between the original text and a translation. The item list and three derived lists live
 * in remembered state keyed on the message id and text body. A launched effect hands those lists
 * to syncInteractionContent off the main thread, and every branch below reads their sizes to
 * choose between inline content, grids and plain-text fallback. Playback, image opening, phone
 * calls and analytics are all passed in as callbacks from the caller.
 */
package com.selderia.mobile.presentation.ui.composables.conversation

import com.selderia.mobile.presentation.ui.composables.media.video.VideoItemView
import androidx.media3.exoplayer.ExoPlayer
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.conversation.interactions.MessageInteractionBubble
import com.selderia.mobile.presentation.ui.composables.loadRemoteImageWithPlaceholder
import com.selderia.mobile.presentation.ui.composables.media.audio.ExoAudioPlayerComposable
import app.media.VideoItem
import app.interaction.ContentType
import app.interaction.Direction
import app.interaction.Interaction
import app.interaction.InteractionBodyItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.translation.Translation

private const val TAG = "MessageInteractionConte"

@Composable
fun MessageInteractionContent(
    interaction: Interaction,
    context: Context,
    onLongPress: () -> Unit = {},
    openImage: (String, String?) -> Unit = { _, _ -> },
    callPhoneNumber: (String, Boolean) -> Unit,
    exoPlayer: ExoPlayer,
    playingItemIndex: String?,
    playingAudioItemIndex: String?,
    playVideoItem: (String, String, Long) -> Unit,
    isExoPlayerLoadingState: State<Boolean>,
    playAudioItem: (String, String, Long) -> Unit,
    trackTranslationViewedEvent: (Translation?) -> Unit
) {
    // Keyed on id and text body, so a different message or edited text resets this to the
    // interaction's current bodyItems instead of keeping the old list.
    val bodyItemsState = remember(interaction.id, interaction.textBody) {
        mutableStateOf(interaction.bodyItems)
    }
    // These lists start empty on every key change and are filled only through the sync below, so
    // until then no image or video counts as "several" and every non-blank text item takes the
    // plain-text fallback.
    val interactionAnnotatedText =
        remember(interaction.id, interaction.textBody) { mutableStateListOf<AnnotatedString>() }
    val interactionImagesState =
        remember(interaction.id, interaction.textBody) { mutableStateListOf<InteractionBodyItem>() }
    val interactionVideoState =
        remember(interaction.id, interaction.textBody) { mutableStateListOf<InteractionBodyItem>() }
    // Keyed on the translation, so a new or removed translation returns the bubble to showing the
    // original text.
    val shouldDisplayTranslation =
        remember(interaction.id, interaction.translation) { mutableStateOf(false) }

    // The effect is cancelled and restarted when the id or text body changes, matching the keys of
    // the state it syncs; withContext moves that work to the Default dispatcher so it stays off
    // the main thread.
    LaunchedEffect(key1 = interaction.id, key2 = interaction.textBody) {
        withContext(Dispatchers.Default) {
            syncInteractionContent(
                interactionAnnotatedText,
                interactionImagesState,
                interactionVideoState,
                bodyItemsState
            )
        }
    }

    // With a translation the bottom corners shrink to 8dp, since the view-translation link sits
    // directly under the bubble.
    val bubbleShape = if (interaction.translation != null) {
        RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp, bottomEnd = 8.dp, bottomStart = 8.dp)
    } else {
        RoundedCornerShape(20.dp)
    }
    // Inbound messages get a faint 5% alpha tint of onBackground; outbound ones use the primary
    // colour, which is why text below switches to onPrimary.
    val bubbleColor = if (interaction.direction == Direction.INBOUND) {
        MaterialTheme.colors.onBackground.copy(alpha = 0.05f)
    } else {
        MaterialTheme.colors.primary
    }

    Column(
        modifier = Modifier
            .background(bubbleColor, bubbleShape)
    ) {
        MessageInteractionBubble(direction = interaction.direction) {
            // A single image or video is shown inline; several of them go into a grid below.
            bodyItemsState.value.forEach { bodyItem ->
                when (bodyItem.type) {
                    ContentType.IMAGE -> {
                        // Inline only when at most one image is collected and the URL isn't blank.
                        // With three collected images, each is skipped here and drawn in the grid
                        // further down; before the sync runs the count is 0, so every image shows
                        // inline for that moment.
                        if (interactionImagesState.size <= 1 && !bodyItem.content.toString()
                                .isBlank()
                        ) {
                            // The clip follows the count of all body items, not images: a lone
                            // item gets the theme's small shape, while an image followed or
                            // preceded by text gets only 6dp top corners so it joins the content
                            // below it.
                            val imageModifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(2f)
                                .clip(
                                    when (bodyItemsState.value.size) {
                                        1 -> {
                                            MaterialTheme.shapes.small
                                        }

                                        else -> {
                                            RoundedCornerShape(
                                                topStart = 6.dp,
                                                topEnd = 6.dp
                                            )
                                        }
                                    }
                                )
                                .pointerInput(interaction.id) {
                                    // The gesture handler is restarted only when the interaction
                                    // id changes; a tap opens the image with its URL and
                                    // thumbnail, a long press goes to the shared onLongPress.
                                    detectTapGestures(
                                        onLongPress = { onLongPress() },
                                        onTap = {
                                            openImage(
                                                bodyItem.content.toString(),
                                                bodyItem.thumbnail
                                            )
                                        }
                                    )
                                }
                            // The thumbnail is passed along with the full URL, and the placeholder
                            // drawable covers the slot while the remote image loads.
                            loadRemoteImageWithPlaceholder(
                                imageModifier,
                                "image",
                                bodyItem.content.toString(),
                                bodyItem.thumbnail,
                                placeHolderDrawableId = R.drawable.image_placeholder_interaction
                            )
                        }
                    }

                    ContentType.VIDEO -> {
                        // Same rule as images: inline only for one (or not yet counted) non-blank
                        // video, otherwise the video grid below takes it.
                        if (interactionVideoState.size <= 1 &&
                            !bodyItem.content.toString().isBlank()
                        ) {
                            val videoModifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(1f)
                            // The video is identified by the interaction id rather than the body
                            // item, so playingItemIndex is matched per message.
                            val videoItem = VideoItem(
                                interaction.id,
                                bodyItem.content.toString()
                            )
                            val videoItemCallback = PlayVideoAction(
                                playVideoItem,
                                interaction,
                                bodyItem,
                                exoPlayer
                            )
                            // The shared ExoPlayer and its loading state are passed through, so
                            // all video views draw from one player.
                            VideoItemView(
                                videoModifier,
                                videoItem,
                                playingItemIndex,
                                exoPlayer,
                                videoItemCallback,
                                isExoPlayerLoadingState
                            )
                        }
                    }

                    ContentType.AUDIO -> {
                        // Playing state compares against the interaction id, so every audio item
                        // in the same message reports the same playing flag; audio has no count
                        // check and every audio item gets its own player row.
                        val isPlaying = playingAudioItemIndex == interaction.id
                        val audioClickCallback =
                            PlayAudioAction(playAudioItem, interaction, bodyItem, exoPlayer)
                        ExoAudioPlayerComposable(
                            exoPlayer = exoPlayer,
                            isLoadingState = isExoPlayerLoadingState,
                            isPlayingState = isPlaying,
                            onPlayClick = audioClickCallback
                        )
                    }

                    else -> {
                        // Plain text is a fallback only while no annotated text exists; once
                        // annotated strings are present they are drawn below instead, so the same
                        // text isn't shown twice.
                        if (interactionAnnotatedText.isEmpty()
                            && !bodyItem.content.toString().isBlank()
                        ) {
                            Box(modifier = Modifier.padding(10.dp)) {
                                Text(
                                    text = bodyItem.content.toString(),
                                    style = MaterialTheme.typography.body2.copy(
                                        color = if (interaction.direction == Direction.INBOUND) {
                                            MaterialTheme.colors.onSurface
                                        } else {
                                            MaterialTheme.colors.onPrimary
                                        }
                                    )
                                )
                            }
                        }
                    }
                }
            }
            // The grid appears only with two or more images, so the column count inside always
            // resolves to 2.
            if (interactionImagesState.size > 1) {
                // A lazy grid inside this column needs a finite height bound, which heightIn
                // supplies with a large maximum.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(if (interactionImagesState.size > 1) 2 else 1),
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 8000.dp)
                        .background(MaterialTheme.colors.background)
                        .padding(
                            bottom = if (interactionAnnotatedText.isNotEmpty() && interactionImagesState.size >= 2) {
                                // With images in the grid and annotated text present, 8dp
                                // separates the grid from the text that follows it.
                                8.dp
                            } else {
                                0.dp
                            }
                        ),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    content = ImageGridContentLambda(
                        interactionImagesState,
                        interaction,
                        onLongPress,
                        openImage
                    )
                )
            }

            // The original linkified text shows when the toggle is off or there is no translation;
            // the else branch needs a non-null translation to read its text.
            if (!shouldDisplayTranslation.value ||
                interaction.translation == null
            ) {
                // Blank annotated strings are skipped, so empty paragraphs add no padded boxes.
                interactionAnnotatedText.forEach { annotatedText ->
                    if (!annotatedText.isBlank()) {
                        Box(modifier = Modifier.padding(10.dp)) {
                            ClickableText(
                                text = annotatedText,
                                style = MaterialTheme.typography.body2.copy(
                                    color = if (interaction.direction == Direction.INBOUND) {
                                        MaterialTheme.colors.onSurface
                                    } else {
                                        MaterialTheme.colors.onPrimary
                                    }
                                ),
                                onClick = LinkifyClickLambda(
                                    annotatedText,
                                    context,
                                    callPhoneNumber,
                                    onLongPress
                                )
                            )
                        }
                    }
                }
            } else {
                // Translated text always uses onSurface, whatever the message direction.
                Text(
                    text = interaction.translation.text,
                    modifier = Modifier.padding(10.dp),
                    style = MaterialTheme.typography.body2.copy(color = MaterialTheme.colors.onSurface)
                )
            }
            // The video grid comes after the text, unlike the image grid, and again only for two
            // or more videos, giving 2 columns.
            if (interactionVideoState.size > 1) {
                LazyVerticalGrid(
                    columns = GridCells.Fixed(if (interactionVideoState.size > 1) 2 else 1),
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 8000.dp)
                        .background(MaterialTheme.colors.background)
                        .padding(
                            bottom = if (interactionAnnotatedText.isNotEmpty() && interactionVideoState.size >= 2) {
                                8.dp
                            } else {
                                0.dp
                            }
                        ),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    content = VideoGridContentLambda(
                        interactionVideoState,
                        interaction,
                        playingItemIndex,
                        exoPlayer,
                        isExoPlayerLoadingState,
                        playVideoItem
                    )
                )
            }
        }
        // The link sits outside the bubble content but inside the tinted column, and is shown only
        // when a translation exists.
        if (interaction.translation != null) {
            // The label names the other view: while the translation shows it offers the original,
            // and the reverse.
            val buttonTranslation = if (shouldDisplayTranslation.value) {
                R.string.view_original
            } else {
                R.string.view_translation
            }
            Text(
                text = stringResource(id = buttonTranslation),
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(start = 16.dp, bottom = 8.dp)
                    .clickable(onClick = {
                        shouldDisplayTranslation.value = !shouldDisplayTranslation.value
                        if (shouldDisplayTranslation.value) {
                            trackTranslationViewedEvent(interaction.translation)
                        }
                    })
                    .padding(2.dp),
                color = MaterialTheme.colors.primary,
                textDecoration = TextDecoration.Underline,
                style = MaterialTheme.typography.caption
            )
        }
    }
}
