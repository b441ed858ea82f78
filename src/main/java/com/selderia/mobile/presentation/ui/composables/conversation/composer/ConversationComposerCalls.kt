package com.selderia.mobile.presentation.ui.composables.conversation.composer

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavHostController
import app.model.UserChannel
import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.utils.MentionManager
import contact.dto.BlockedStatus
import schedule.Show24HoursErrorState
import translation.model.TranslatedText
import translation.model.TranslationPreferences

// The conversation screen's composer and sheets under the names and parameters the screen uses,
// joined to the composables that draw them.

/**
 * The message composer: the text, the channel it goes out on, the picked images, the more-actions,
 * snippet, schedule, note, translation and reformulation entries, and send.
 */
@Composable
fun ConversationComposer(
    modifier: Modifier = Modifier,
    textInput: State<String>,
    onTextChange: (String) -> Unit,
    channel: UserChannel?,
    onAttachmentsClick: () -> Unit,
    onSnippetsClick: () -> Unit,
    onScheduleMessageClick: () -> Unit,
    onRecordStart: () -> Unit,
    onRecordStop: () -> Unit,
    onSend: () -> Unit,
    onEmojiClick: () -> Unit,
    selectedUris: List<Uri>,
    onRemoveUri: (Uri) -> Unit,
    navHostController: NavHostController,
    context: Context,
    onUnblockChannel: () -> Unit,
    blockStatus: BlockedStatus,
    composerState: Show24HoursErrorState,
    translatedText: State<UiResult<TranslatedText?>>,
    onTranslate: () -> Unit,
    showTranslation: State<UiResult<TranslationPreferences?>>,
    onTranslationOptionsClick: () -> Unit,
    onReformulate: (String) -> Unit,
    onAddTaskClick: () -> Unit,
) = ConversationComposer(
    modifier = modifier,
    textValue = textInput,
    onTextValueChanged = onTextChange,
    currentSelectedChannel = channel,
    showSelectChannel = onEmojiClick,
    showMoreActions = onAttachmentsClick,
    addTaskClicked = onAddTaskClick,
    switchToIxleTia = onRecordStart,
    addSnippetClicked = onSnippetsClick,
    sendMessage = onSend,
    showScheduleMessageBottomSheet = onScheduleMessageClick,
    uris = selectedUris,
    removeUri = onRemoveUri,
    navHostController = navHostController,
    context = context,
    unBlockChannel = onUnblockChannel,
    blockedStatus = blockStatus,
    show24HoursError = composerState,
    translationPreferencesState = showTranslation,
    translateText = onTranslate,
    translatingTextState = translatedText,
    showSelectTranslationLanguage = onTranslationOptionsClick,
    reformulateMessage = onReformulate,
)

/** The inline-note input (with @mentions); closing it goes back to the message composer. */
@Composable
fun IxleTiaInputFooter(
    modifier: Modifier = Modifier,
    ixleTiaText: TextFieldValue,
    onIxleTiaTextChange: (TextFieldValue) -> Unit,
    onClose: () -> Unit,
    onSend: () -> Unit,
    isVoiceEnabled: Boolean,
    mentionSystem: MentionManager,
) = IxleTiaInputFooter(
    modifier = modifier,
    noteStringValue = ixleTiaText,
    changeNoteStringValue = onIxleTiaTextChange,
    switchToConversation = onClose,
    addNote = onSend,
    mentionSystem = mentionSystem,
)

/** The composer's more-actions sheet: task, snippets, schedule, Zoom, Calendly, images, reformulation. */
@Composable
fun ComposerOptionsBottomSheet(
    modifier: Modifier = Modifier,
    onSnippetsClick: () -> Unit,
    onScheduleMessageClick: () -> Unit,
    onReformulateClick: () -> Unit,
    isZoomAvailable: Boolean,
    onZoomClick: () -> Unit,
    isCalendlyAvailable: Boolean,
    onCalendlyClick: () -> Unit,
    canAttachImages: Boolean,
    onGalleryClick: () -> Unit,
    onFileClick: () -> Unit,
    onTranslationClick: () -> Unit,
    onDismiss: () -> Unit,
    onAddTaskClick: () -> Unit,
    onImageSelected: (Uri) -> Unit,
) = ComposerMoreActionsBottomSheetContent(
    modifier = modifier,
    addTaskClicked = onAddTaskClick,
    addSnippetClicked = onSnippetsClick,
    scheduleMessageClicked = onScheduleMessageClick,
    isZoomLinked = isZoomAvailable,
    generateZoomCall = onZoomClick,
    isCalendlyLinked = isCalendlyAvailable,
    getCalendlyInvite = onCalendlyClick,
    canSendImage = canAttachImages,
    openGalleryClicked = onGalleryClick,
    openCameraClicked = onFileClick,
    onImageSelected = onImageSelected,
    messageReformulationModeClicked = onReformulateClick,
    translationClicked = onTranslationClick,
)

/** The choice of the contact channel the message goes to. */
@Composable
fun ChannelSelectionBottomSheet(
    modifier: Modifier = Modifier,
    channels: List<UserChannel>,
    onChannelSelected: (UserChannel) -> Unit,
    selectedChannel: UserChannel?,
) = showChannelSelector(
    modifier = modifier,
    channelsList = channels,
    onChannelSelected = onChannelSelected,
    currentChannel = selectedChannel,
)
