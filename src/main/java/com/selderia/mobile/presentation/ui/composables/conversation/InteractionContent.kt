/*
 * Renders one conversation interaction as a list row. The row is tinted when selected, hugs the
 * start edge for inbound and the end edge otherwise, and shows a header item above a body whose
 * renderer is picked from the interaction's type. Callbacks from the caller are passed through
 * unchanged or lightly adapted, so clicks, playback, downloads, deletion and task edits are all
 * handled outside. The player, the ids of the playing video and audio items and the loading flag
 * go only to the message renderer. A non-blank summarization adds a one-line preview that opens a
 * bottom sheet.
 */
package com.selderia.mobile.presentation.ui.composables.conversation

import androidx.media3.exoplayer.ExoPlayer
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.selderia.mobile.presentation.ui.composables.conversation.interactions.EmailInteractionContent
import com.selderia.mobile.presentation.ui.screens.InteractionUiState
import app.interaction.ContentType
import app.interaction.Direction
import app.interaction.Interaction
import app.interaction.InteractionType
import models.TaskStatus
import app.translation.Translation

@Composable
fun InteractionContent(
    modifier: Modifier = Modifier,
    interaction: Interaction,
    context: Context,
    onPress: () -> Unit,
    onDeleteRecord: (emailId: String) -> Unit,
    type: ContentType?,
    contactFamilyName: String?,
    contactGivenName: String?,
    openImage: (String, String) -> Unit = { _, _ -> },
    openTask: (Int) -> Unit = {},
    changeTaskStatus: (Int, TaskStatus) -> Unit = { _, _ -> },
    callPhoneNumber: (String, Boolean) -> Unit = { _, _ -> },
    onDownloadStart: (Long) -> Unit,
    isSelected: Boolean,
    showBottomSheetWithType: (InteractionUiState) -> Unit,
    onVideoPlay: (id: String, path: String, position: Long) -> Unit,
    exoPlayer: ExoPlayer,
    playingItemIndex: String?,
    playingAudioItemIndex: String?,
    isExoPlayerLoadingState: MutableState<Boolean>,
    playAudioItem: (id: String, path: String, position: Long) -> Unit,
    trackTranslationViewedEvent: (Translation) -> Unit,
) {
    // Text interactions are only shown when at least one body item has content
    if (type != ContentType.TEXT || interaction.bodyItems.any { "${it.content}".isNotEmpty() }) {
        // Color.Unspecified draws no background, so unselected rows show whatever lies behind
        // them.
        val backgroundColor = if (isSelected) MaterialTheme.colors.primaryVariant else Color.Unspecified
        // The column alignment here and the row arrangement below both follow direction, so
        // INBOUND content sits at the start and any other direction sits at the end.
        Column(
            modifier
                .background(backgroundColor)
                .padding(horizontal = 10.dp)
                .fillMaxWidth(),
            horizontalAlignment = if (interaction.direction == Direction.INBOUND) Alignment.Start else Alignment.End
        ) {
            // The header is limited to 40% of the padded width, and the given name is passed
            // before the family name.
            unnamed.InteractionItem(Modifier.fillMaxWidth(.4f), interaction, contactGivenName, contactFamilyName)
            // The body is capped at 80% of the padded width. For example, a 300dp padded width
            // gives a 240dp body and leaves a 60dp gap on the side opposite its direction.
            Row(
                modifier = Modifier.fillMaxWidth(.8f),
                horizontalArrangement = if (interaction.direction == Direction.INBOUND) Arrangement.Start else Arrangement.End
            ) {
                Column {
                    when (interaction.type) {
                        // The image adapter turns a null name into an empty string. The
                        // translation adapter drops null translations, so the tracking event fires
                        // only for a real one.
                        InteractionType.MESSAGE -> MessageInteractionContent(
                            interaction,
                            context,
                            onPress,
                            { url, name -> openImage(url, name.orEmpty()) },
                            callPhoneNumber,
                            exoPlayer,
                            playingItemIndex,
                            playingAudioItemIndex,
                            onVideoPlay,
                            isExoPlayerLoadingState,
                            playAudioItem,
                            { translation -> translation?.let(trackTranslationViewedEvent) }
                        )

                        // The delete lambda forwards the id unchanged.
                        InteractionType.VOICE -> VoiceInteractionContent(
                            interaction,
                            { onDeleteRecord(it) },
                            callPhoneNumber,
                            onDownloadStart,
                            showBottomSheetWithType
                        )

                        // Only the first body item reaches the task renderer, and any later items
                        // are not shown.
                        InteractionType.TASK -> TaskInteractionContent(
                            task = interaction.bodyItems[0],
                            openTask = openTask,
                            changeTaskStatus = changeTaskStatus
                        )

                        // The email renderer gets no callbacks, so no press or delete actions come
                        // from this branch.
                        InteractionType.EMAIL ->
                            EmailInteractionContent(interaction = interaction)

                        // WEB_CALL reuses the voice renderer with identical arguments, so both
                        // types look and act the same. Types that reach else render no body,
                        // though the header and summary still show.
                        InteractionType.WEB_CALL -> VoiceInteractionContent(
                            interaction,
                            { onDeleteRecord(it) },
                            callPhoneNumber,
                            onDownloadStart,
                            showBottomSheetWithType
                        )

                        else -> {}
                    }
                }
            }
            // Copying the property into a local val lets the compiler treat it as a non-null
            // String after the check below.
            val summarization = interaction.summarization
            // Null, empty and whitespace-only summaries all skip the preview row.
            if (!summarization.isNullOrBlank()) {
                // IntrinsicSize.Min makes the row as tall as its tallest child, so the bar's
                // fillMaxHeight matches the text height instead of stretching.
                Row(
                    modifier = Modifier
                        .clickable {
                            // A tap anywhere on the row hands the full summary and its interaction
                            // to the bottom sheet.
                            showBottomSheetWithType(InteractionUiState.SummarizationState(summarization, interaction))
                        }
                        .height(IntrinsicSize.Min)
                        .padding(8.dp)
                        .fillMaxWidth(.8f)
                ) {
                    // A 4dp bar at 5% alpha of onBackground marks the preview like a quote.
                    Box(
                        modifier = Modifier
                            .background(MaterialTheme.colors.onBackground.copy(alpha = 0.05f), RoundedCornerShape(2))
                            .fillMaxHeight()
                            .width(4.dp)
                    ) {}
                    // weight(1f) gives the text whatever width the bar and label leave. With one
                    // line and ellipsis, a long summary is cut instead of growing the row.
                    Text(
                        text = summarization,
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 8.dp)
                            .fillMaxWidth(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.caption
                    )
                    // The trailing primary-colored label has no weight, so Row measures it before
                    // the weighted text and it is never squeezed out.
                    Text(
                        text = stringResource(2131886916),
                        color = MaterialTheme.colors.primary,
                        style = MaterialTheme.typography.h5
                    )
                }
            }
        }
    }
}
