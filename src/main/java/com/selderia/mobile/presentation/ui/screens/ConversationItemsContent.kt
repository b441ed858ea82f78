/*
 * Draws one row of a conversation's lazy list: a comments strip or a plain text button first, then
 * an inline-note composable for NOTE interactions or the general interaction renderer for every
 * other type. The constructor holds inputs shared by all rows (view model, navigation, player
 * objects and playback state holders). invoke looks up the item by index and wires its callbacks
 * to view-model methods or small action objects. The playback state holders are read through
 * .value during composition, so a change to them recomposes the rows that read them.
 */
package com.selderia.mobile.presentation.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.material.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.media3.exoplayer.ExoPlayer
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel
import com.selderia.mobile.presentation.ui.composables.conversation.InteractionContent
import com.selderia.mobile.presentation.ui.composables.conversation.comments.CommentsRow
import com.selderia.mobile.presentation.ui.composables.conversation.inlinenotes.IxleTia
import app.interaction.Interaction
import app.interaction.Direction
import app.interaction.InteractionType

internal class ConversationItemsContent(
    private val items: List<Interaction>,
    private val conversationViewModel: ConversationViewModel,
    private val channelPreferredName: String?,
    private val context: Context,
    private val exoPlayer: ExoPlayer,
    private val navHostController: NavHostController,
    private val playingItemIndex: MutableState<String?>,
    private val playingAudioItemIndex: MutableState<String?>,
    private val playing: MutableState<Boolean>,
    private val playerState: MutableState<android.media.MediaPlayer?>
) {
    /**
     * As an extension on LazyItemScope this can only be called inside a lazy list item block, and
     * index must lie within items or the lookup throws IndexOutOfBoundsException.
     */
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val interaction = items[index]
        val comments = interaction.commentsUsers

        // Exactly one of this block and the next runs, since both test the same value; a non-null
        // commenter list, even an empty one, gets the row, and a null commentsCount is shown as 0.
        if (comments != null) {
            // Inbound interactions align to the start edge and every other direction to the end;
            // both branches open the same OpenInteractionAction on click.
            CommentsRow(
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .padding(bottom = 8.dp),
                commenters = comments,
                commentsCount = interaction.commentsCount ?: 0,
                alignment = if (interaction.direction == Direction.INBOUND) Alignment.Start else Alignment.End,
                onClick = OpenInteractionAction(
                    navHostController,
                    interaction
                )
            )
        }

        if (comments == null) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp)
            ) {
                // With no commenters, a zero-padding button showing the shared lambda4 label still
                // leads into the interaction, aligned by the same inbound-or-other rule as
                // CommentsRow.
                TextButton(
                    onClick = OpenInteractionAction(
                        navHostController,
                        interaction
                    ),
                    modifier = Modifier.align(
                        if (interaction.direction == Direction.INBOUND) Alignment.Start else Alignment.End
                    ),
                    contentPadding = PaddingValues(0.dp)
                    ,content = ConversationComposableLambdas.lambda4
                )
            }
        }

        // In the else branch, contactName falls back to channelPreferredName when the contact
        // state or its given name is null, and lastIxleTia uses the same selected-id test as
        // isSelected.
        when (interaction.type) {
            // isSelected is true when this interaction's id equals the id of the interaction
            // currently held in the view model's selection state.
            InteractionType.NOTE ->
                IxleTia(
                    modifier = Modifier.fillMaxWidth(),
                    ixleTiaInteraction = interaction,
                    isSelected = interaction.id == conversationViewModel.currentSelectedInteractionState.value?.id,
                    onLongPress = ConversationInteractionAction(
                        conversationViewModel,
                        interaction
                    )
                )
            else ->
                InteractionContent(
                    interaction = interaction,
                    context = context,
                    onDelete = ConversationInteractionAction(
                        conversationViewModel,
                        interaction
                    ),
                    onRetry = ConversationIdActionLauncher(conversationViewModel),
                    fetchedContentType = interaction.contentType,
                    contactFamilyName = conversationViewModel.contactStateValue?.value?.familyName,
                    contactName = conversationViewModel.contactStateValue?.value?.givenName
                        ?: channelPreferredName,
                    shareToFacebook = ImageRouteNavigator(navHostController),
                    openNotesView = NavigateToIdRouteAction(navHostController),
                    updateTaskStatus = TaskStatusUpdateHandler(
                        conversationViewModel
                    ),
                    handlePhoneSelection = PhoneNumberSelectedHandler(
                        conversationViewModel
                    ),
                    downloadMedia = conversationViewModel::downloadRecordStart,
                    lastIxleTia = interaction.id == conversationViewModel.currentSelectedInteractionState.value?.id,
                    playerEventHandler = ConversationEventHandler2(
                        playing,
                        playerState,
                        conversationViewModel
                    ),
                    onPlayVideoClick = conversationViewModel::onPlayVideoClick,
                    exoPlayer = exoPlayer,
                    playingItemIndex = playingItemIndex.value,
                    playingAudioItemIndex = playingAudioItemIndex.value,
                    playingState = conversationViewModel.playingState,
                    onPlayStopAudioClick = conversationViewModel::playAudioItem
                    ,trackTranslation = conversationViewModel::trackMessageTranslationViewed
                )
        }
    }
}
