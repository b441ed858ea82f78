/*
 * Builds the conversation screen as a composable invoked with outer padding: a connection banner,
 * a bottom-anchored message list with overlays, typing indicators, a paging trigger, a
 * scheduled-messages header and a footer picked from the view model's input type. Every input
 * arrives through the constructor, so one instance holds the view models, the list state and the
 * audio playback states it hands on to the message items. Callbacks are small action objects
 * created during composition, each capturing only the view model, navigation controller, scope or
 * list state it needs. A loading placeholder is drawn last so it lies over the whole screen.
 */
package com.selderia.mobile.presentation.ui.screens

import android.content.Context
import android.media.MediaPlayer
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.composables.conversation.ConversationPlaceholder
import com.selderia.mobile.presentation.ui.composables.conversation.composer.ConversationComposer
import com.selderia.mobile.presentation.ui.composables.conversation.composer.IxleTiaInputFooter
import com.selderia.mobile.presentation.ui.composables.conversation.footer.ScrollToBottomButton
import com.selderia.mobile.presentation.ui.composables.conversation.reformulate.ReformulateMessageLoading
import com.selderia.mobile.presentation.ui.composables.conversation.reformulate.ReformulatedMessagePopup
import com.selderia.mobile.presentation.ui.composables.conversation.usertyping.UserTypingIndicator
import com.selderia.mobile.presentation.ui.composables.schedulemessages.ScheduledMessagesHeader
import com.selderia.mobile.presentation.ui.composables.shared.ConnectionStatus
import com.selderia.mobile.presentation.ui.composables.shared.InfiniteListHandler
import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel
import com.selderia.mobile.presentation.viewmodels.conversation.MessageReformulationViewModel
import contacts.BlockStatus
import schedule.ConversationFooterInputType
import app.interaction.Interaction
import kotlinx.coroutines.CoroutineScope
import reformulation.ReformulateMessage
import java.time.LocalDate

/**
 * One listState is shared by the message list, the scroll-to-bottom check and button, the paging
 * handler and both send actions, so they all act on the same scroll position. The player-related
 * states and isLoading/isError are never read here; they are only passed through to the message
 * list content.
 */
internal class ConversationScreenContent(
    private val isLoadingState: State<Boolean>,
    private val connectionStatusState: State<Boolean>,
    private val listState: LazyListState,
    private val conversationViewModel: ConversationViewModel,
    private val messageReformulationViewModel: MessageReformulationViewModel,
    private val navHostController: NavHostController,
    private val context: Context,
    private val reformulateMessageState: UiResult<ReformulateMessage>,
    private val interactionsList: Map<LocalDate, List<Interaction>>,
    private val isLoading: MutableState<Int>,
    private val isError: MutableState<Boolean>,
    private val channelPreferredName: String?,
    private val exoPlayer: ExoPlayer,
    private val playingItemIndex: MutableState<String?>,
    private val playingAudioItemIndex: MutableState<String?>,
    private val playing: MutableState<Boolean>,
    private val playerState: MutableState<MediaPlayer?>,
    private val scope: CoroutineScope,
    private val id: String?,
    private val type: String?,
    private val focusManager: FocusManager,
) {
    /**
     * paddingValues are applied before fillMaxSize, so the box fills only the space left inside
     * that padding.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Box children are stacked in declaration order, so anything declared after the Column is
        // drawn on top of it.
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            Column {
                ConnectionStatus(
                    modifier = Modifier.fillMaxWidth(),
                    hasConnection = connectionStatusState.value,
                )
                // weight(1f) gives this area all the height the banner, typing row, header and
                // footer leave over; imePadding shrinks it while the soft keyboard is open so the
                // bottom of the list stays above the keyboard.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .imePadding(),
                ) {
                    // With reverseLayout the first item is laid out at the bottom and the list
                    // opens there, so for listState index 0 with offset 0 means the bottom end.
                    LazyColumn(
                        state = listState,
                        contentPadding = PaddingValues(top = 12.dp, bottom = 16.dp),
                        reverseLayout = true,
                        content = ConversationMessagesContent(
                            conversationViewModel,
                            interactionsList,
                            isLoading,
                            isError,
                            channelPreferredName,
                            context,
                            exoPlayer,
                            navHostController,
                            playingItemIndex,
                            playingAudioItemIndex,
                            playing,
                            playerState,
                        ),
                    )
                    // The threshold is a dp value turned into pixels with the current density
                    // because scroll offsets are in pixels; for example 56.dp at density 2.5 gives
                    // 140f.
                    val scrollToBottomThresholdPx = with(LocalDensity.current) { scrollToBottomThreshold.toPx() }
                    // derivedStateOf reruns the visibility check as the list scrolls but only
                    // triggers recomposition when its Boolean result flips, not on every scrolled
                    // pixel; remember keeps that one derived state across recompositions.
                    val showScrollToBottom = remember {
                        derivedStateOf(ScrollToBottomVisibility(listState, scrollToBottomThresholdPx))
                    }.value
                    // Aligned to the bottom centre over the messages; its click action is given
                    // the shared scope and listState.
                    ScrollToBottomButton(
                        modifier = Modifier.align(Alignment.BottomCenter),
                        visible = showScrollToBottom,
                        onClick = ScrollToBottomAction(scope, listState),
                    )
                    // Shown only while the reformulation request is UiResult.Loading, in the same
                    // bottom-centre slot as the button and popup.
                    ReformulateMessageLoading(
                        modifier = Modifier.align(Alignment.BottomCenter),
                        isLoading = reformulateMessageState is UiResult.Loading,
                    )
                    // Visible only when the view model's visible flag is set and the state is
                    // Success, so a stale Success after dismissing stays hidden and a set flag
                    // during Loading or an error shows nothing. The data is read whatever the
                    // state, and accepting hands both view models to UseReformulatedMessageAction.
                    ReformulatedMessagePopup(
                        modifier = Modifier.align(Alignment.BottomCenter),
                        visible = messageReformulationViewModel.getReformulateMessageVisible().value &&
                            reformulateMessageState is UiResult.Success,
                        reformulatedMessage = reformulateMessageState.data,
                        onDismiss = messageReformulationViewModel::hideReformulateMessage,
                        onAccept = UseReformulatedMessageAction(conversationViewModel, messageReformulationViewModel),
                    )
                }
                // animateContentSize over 600 ms smooths the height change as typing indicators
                // appear and disappear, instead of letting the list area above jump.
                Box(modifier = Modifier.animateContentSize(animationSpec = tween(600))) {
                    // One indicator per entry in getTypingUsers(); an empty list leaves this box
                    // with zero height.
                    for (typingUser in conversationViewModel.getTypingUsers()) {
                        UserTypingIndicator(
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 10.dp),
                            typingUser.userName,
                            typingUser.userAvatar,
                            typingUser.userId,
                        )
                    }
                }
                // Given the same listState as the message list and a load-more action built on the
                // conversation view model.
                InfiniteListHandler(
                    listState = listState,
                    onLoadMore = LoadMoreInteractionsAction(conversationViewModel),
                )
                // The count is passed as the view model's flow rather than a value. The open
                // action takes id before type while OpenScheduleMessageAction below takes type
                // before id, so each call must follow its own constructor.
                ScheduledMessagesHeader(
                    modifier = Modifier.padding(bottom = 8.dp),
                    numberOfScheduledMessagesState = conversationViewModel.numberOfScheduledMessagesFlow,
                    showAllScheduledMessages = OpenScheduledMessagesAction(navHostController, id, type),
                )
                // MESSAGE gives the composer, INLINE_NOTE gives the inline note footer, and any
                // other value draws no footer at all.
                when (conversationViewModel.conversationFooterInputType.value) {
                    ConversationFooterInputType.MESSAGE -> {
                        // Both BLOCKED and UNBLOCKED show the composer, which also receives
                        // blockStatus and onUnblockChannel; any other status falls to the
                        // placeholder.
                        when (conversationViewModel.getBlockStatus().value) {
                            BlockStatus.BLOCKED, BlockStatus.UNBLOCKED -> {
                                // Text edits reach setTextInput through
                                // ConversationTextSubmitAction; the attachment, snippet, emoji and
                                // translation actions also get focusManager so they can act on
                                // focus, and send gets scope and listState like the inline note
                                // send. Add task navigates to its route without passing any
                                // arguments.
                                ConversationComposer(
                                    textInput = conversationViewModel.textInput,
                                    onTextChange = ConversationTextSubmitAction(conversationViewModel),
                                    channel = conversationViewModel.myCurrentChannelState.value,
                                    onAttachmentsClick = OpenAttachmentsAction(focusManager, conversationViewModel),
                                    onSnippetsClick = OpenSnippetsAction(focusManager, conversationViewModel),
                                    onScheduleMessageClick = OpenScheduleMessageAction(
                                        navHostController,
                                        conversationViewModel,
                                        type,
                                        id,
                                    ),
                                    onRecordStart = StartRecordingAction(conversationViewModel),
                                    onRecordStop = StopRecordingAction(conversationViewModel),
                                    onSend = SendMessageAction(conversationViewModel, scope, listState),
                                    onEmojiClick = OpenEmojiPickerAction(focusManager, conversationViewModel),
                                    selectedUris = conversationViewModel.getSelectedUris(),
                                    onRemoveUri = conversationViewModel::removeUri,
                                    navHostController = navHostController,
                                    context = context,
                                    onUnblockChannel = conversationViewModel::unblockChannel,
                                    blockStatus = conversationViewModel.getBlockStatus().value,
                                    composerState = conversationViewModel.getComposerState().value,
                                    translatedText = conversationViewModel.translatedTextFlow,
                                    onTranslate = conversationViewModel::translateTextInput,
                                    showTranslation = conversationViewModel.getShowTranslation(),
                                    onTranslationOptionsClick = OpenTranslationOptionsAction(
                                        focusManager,
                                        conversationViewModel,
                                    ),
                                    onReformulate = messageReformulationViewModel::reformulateMessage,
                                    onAddTaskClick = {
                                        navHostController.navigate(com.selderia.mobile.presentation.ui.navigation.NavigationRoutes.AddTaskRoute.route)
                                    },
                                )
                            }

                            else -> {
                                // Drawn in place of the composer for any block status other than
                                // BLOCKED or UNBLOCKED.
                                ConversationPlaceholder()
                            }
                        }
                    }

                    // Binds to the view model's IxleTia text and its setter; the send action takes
                    // scope and listState just like the composer's.
                    ConversationFooterInputType.INLINE_NOTE -> {
                        IxleTiaInputFooter(
                            modifier = Modifier.fillMaxWidth(),
                            ixleTiaText = conversationViewModel.getIxleTia().value,
                            onIxleTiaTextChange = conversationViewModel::setIxleTiaText,
                            onClose = CloseIxleTiaAction(conversationViewModel),
                            onSend = SendIxleTiaAction(conversationViewModel, scope, listState),
                            isVoiceEnabled = conversationViewModel.getVoiceEnabled(),
                            mentionSystem = conversationViewModel.mention,
                        )
                    }
                    else -> {
                    }
                }
            }
            // Declared last in the outer Box so the placeholder covers the whole column while
            // loading; the column is still composed underneath it.
            if (isLoadingState.value) {
                ConversationPlaceholder()
            }
        }
    }
}
