/*
 * Builds the conversation screen: a dialog that shows a generated meeting or invite link with a
 * copy button, and the main composable that ties the conversation, snippet and reformulation view
 * models into a modal bottom sheet laid over a scaffold. The screen reads its conversation type,
 * id and channel details from the navigation back stack, starts loading once, and hands two view
 * model flows to BottomSheetEventCollector and ConversationEventCollector. The view model's
 * bottomSheetContent chooses which sheet body is drawn, and when the sheet settles hidden that
 * content is cleaned up and reset to None. Video and audio items share one ExoPlayer, which is
 * driven by two index states held in the view model and released when the screen leaves
 * composition.
 */
package com.selderia.mobile.presentation.ui.screens

import android.app.Activity
import android.app.DownloadManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavHostController
import app.model.ChannelType
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.conversation.AudioPlayer
import com.selderia.mobile.presentation.ui.composables.conversation.InteractionOptionsBottomSheet
import com.selderia.mobile.presentation.ui.composables.conversation.bottomsheet.ReformulationSettingsBottomSheet
import com.selderia.mobile.presentation.ui.composables.conversation.bottomsheet.TranscriptionBottomSheet
import com.selderia.mobile.presentation.ui.composables.conversation.composer.ChannelSelectionBottomSheet
import com.selderia.mobile.presentation.ui.composables.conversation.composer.ComposerOptionsBottomSheet
import com.selderia.mobile.presentation.ui.composables.fundamental.SystemBroadcastReceiver
import com.selderia.mobile.presentation.ui.composables.fundamental.bottomsheet.BottomSheetContainer
import com.selderia.mobile.presentation.ui.composables.fundamental.bottomsheet.TitledBottomSheet
import com.selderia.mobile.presentation.ui.composables.fundamental.disposableeffects.LifecycleDisposableEffect
import com.selderia.mobile.presentation.ui.composables.schedulemessages.ScheduleMessageBottomSheet
import com.selderia.mobile.presentation.ui.composables.schedulemessages.ScheduleMessageCustomTimeBottomSheet
import com.selderia.mobile.presentation.ui.navigation.Screen
import com.selderia.mobile.presentation.ui.screens.settings.translation.TranslationLanguageSelection
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel
import com.selderia.mobile.presentation.viewmodels.conversation.MessageReformulationViewModel
import com.selderia.mobile.presentation.viewmodels.snippets.SnippetsViewModel
import com.selderia.mobile.utils.enums.refomulate.ReformulateCharacters
import com.selderia.mobile.utils.enums.refomulate.ReformulateTone
import com.selderia.mobile.utils.formatDate
import app.interaction.ContentType
import kotlinx.coroutines.launch

val JumpToBottomThreshold = 48.dp

private const val TAG = "ConversationScreen"

private const val SEND_IMAGE_REQUEST_CODE = 122

/**
 * Draws a dialog with a title and then one of two bodies: the link on one line with a copy button,
 * or a placeholder text while generatedLink is null. The dialog keeps no visibility state of its
 * own. The caller shows it while its flag is true and passes the current link value on each
 * recomposition.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GeneratedLinkSheet(
    title: String,
    onDismiss: () -> Unit,
    generatedLink: String?
) {
    val context = LocalContext.current
    // Tapping outside or pressing back only calls onDismiss. The caller must then stop composing
    // this dialog, by clearing its flag, for it to disappear.
    Dialog(onDismissRequest = { onDismiss() }) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.secondaryVariant, RoundedCornerShape(15))
                .padding(horizontal = 16.dp, vertical = 24.dp)
        ) {
            Text(
                text = title,
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.body2
            )
            Spacer(modifier = Modifier.height(20.dp))
            generatedLink?.let { link ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the link only the width the copy button leaves. A long link
                    // is therefore cut with an ellipsis on one line and cannot push the button off
                    // the row.
                    Text(
                        text = link,
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colors.primary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.h6
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    // Puts the link on the system clipboard as plain text with the label "link".
                    // No confirmation is shown from here.
                    IconButton(onClick = {
                        val clipboard =
                            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.setPrimaryClip(ClipData.newPlainText("link", link))
                    }) {
                        Icon(imageVector = Icons.Default.ContentCopy, contentDescription = null)
                    }
                }
            } ?: run {
                // the link has not been generated yet
                Text(
                    text = stringResource(R.string.generating_link),
                    color = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium),
                    style = MaterialTheme.typography.h6
                )
            }
        }
    }
}

/**
 * Expects navHostController's current entry to carry the conversation arguments. Each view model
 * defaults to the instance that hiltViewModel() returns for the current owner, so callers only
 * pass them to supply their own.
 */
@ExperimentalFoundationApi
@ExperimentalLayoutApi
@ExperimentalComposeUiApi
@ExperimentalMaterialApi
@Composable
fun ViewConversationScreen(
    navHostController: NavHostController,
    conversationViewModel: ConversationViewModel = hiltViewModel(),
    snippetsViewModel: SnippetsViewModel = hiltViewModel(),
    messageReformulationViewModel: MessageReformulationViewModel = hiltViewModel()
) {
    // Both type and id look first in the entry's saved state, where another screen can place a
    // newer value, and fall back to the route arguments. Either can still end up null, and the
    // refresh branch in the start-up effect checks for that.
    val type = navHostController.currentBackStackEntry?.savedStateHandle?.get<String>("type") ?: navHostController.currentBackStackEntry?.arguments?.getString("type")
    val id = navHostController.currentBackStackEntry?.savedStateHandle?.get<String>("id") ?: navHostController.currentBackStackEntry?.arguments?.getString("id")
    // These two are read only from the route arguments and are passed through unchanged to the top
    // bar.
    val channelValue = navHostController.currentBackStackEntry?.arguments?.getString("channel_value")
    val unclassifiedChannelId = navHostController.currentBackStackEntry?.arguments?.getString("unclassified_id")

    // prefer the name handed over by the previous screen, then the destination argument
    val channelPreferredName = remember {
        // remember keeps the name found in the first composition, so a later change to either
        // entry's arguments does not rename the screen.
        navHostController.previousBackStackEntry?.arguments?.getString("channel_preferred_name")
            ?: navHostController.currentBackStackEntry?.arguments?.getString("channel_preferred_name_arg")
    }

    // Set by the scheduled messages list (opened from here) on this entry; null or 0 means "nothing to subtract".
    val canceledScheduledMessagesNumber =
        navHostController.currentBackStackEntry?.savedStateHandle?.get<Int>("scheduled_messages_number")

    // The sheet starts hidden. Its currentValue drives the cleanup effect further down, and
    // isVisible decides which of the two back handlers is enabled.
    val bottomSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    val context = LocalContext.current
    val listState = rememberLazyListState()

    // state variables
    val interactionsList = conversationViewModel.getInteractionsByDate()
    val isError = conversationViewModel.isError
    val isLoading = conversationViewModel.isLoading
    // The start-up effect reads currentPage.value only once. A value other than 0 makes it refresh
    // data instead of leaving loading to the view model.
    val currentPage = conversationViewModel.currentPage

    // reformulation
    val reformulateMessageState = messageReformulationViewModel.reformulateMessageState.value
    // Until each flow emits for the first time, the reformulation sheet shows
    // CUSTOMER_SUPPORT_AGENT and PROFESSIONAL.
    val reformulationCharacter = messageReformulationViewModel.reformulationCharacterFlow
        .collectAsState(initial = ReformulateCharacters.CUSTOMER_SUPPORT_AGENT)
    val reformulationTone = messageReformulationViewModel.reformulationToneFlow
        .collectAsState(initial = ReformulateTone.PROFESSIONAL)

    val scope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()

    // These two flags decide whether each link dialog is composed. The composer options set them
    // to true, and the dialog's onDismiss sets them back to false.
    val showZoomGeneratedLink = remember { mutableStateOf(false) }
    val showCalendlyInviteLink = remember { mutableStateOf(false) }
    // The recording sheet's AudioPlayer shares playing and playerState with the hide effect below.
    // That effect pauses, releases and nulls the MediaPlayer when the sheet closes.
    val playing = remember { mutableStateOf(false) }
    val playerState = remember { mutableStateOf<MediaPlayer?>(null) }

    val isLoadingState = conversationViewModel.loadingState
    // Uses the LiveData's current value as the initial one, or true when it has none. The screen
    // therefore counts as connected until the view model says otherwise.
    val connectionStatusState =
        conversationViewModel.connectionStatus.observeAsState(conversationViewModel.connectionStatus.value ?: true)

    val lifecycleOwner = LocalLifecycleOwner.current

    // The player is rebuilt only if context changes. The DisposableEffect keyed on exoPlayer then
    // disposes and releases the old player and attaches its listeners to the new one.
    val exoPlayer = remember(context) {
        ExoPlayer.Builder(context).build()
    }

    // These are delegated to State objects owned by the view model. Writes made here, such as the
    // ON_PAUSE reset, are seen by the content composables, which receive the same State objects.
    var playingItemIndex by conversationViewModel.playingItemIndex
    var playingAudioItemIndex by conversationViewModel.playingAudioItemIndex

    //image uri
    var imageUri by remember { mutableStateOf<Uri?>(null) }
    val bitmap = remember { mutableStateOf<Bitmap?>(null) }

    // Serves both the gallery picker and the file picker. Only a RESULT_OK result updates imageUri
    // and forwards a non-null URI to the view model. A cancelled pick leaves the previous imageUri
    // as it was.
    val startForResult =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                imageUri = result.data?.data

                if (imageUri != null) {
                    conversationViewModel.addUri(imageUri)
                }
            }
        }

    // This decode runs during composition whenever imageUri is set. Below API 28 it uses
    // MediaStore's getBitmap; from 28 it uses ImageDecoder, which first exists in API 28.
    imageUri?.let {
        if (Build.VERSION.SDK_INT < 28) {
            bitmap.value = MediaStore.Images.Media.getBitmap(context.contentResolver, it)
        } else {
            val source = ImageDecoder.createSource(context.contentResolver, it)
            bitmap.value = ImageDecoder.decodeBitmap(source)
        }
    }

    // Runs again on every change of the video index. Clearing it pauses the shared player only
    // when no audio index is set, so audio that holds the player keeps playing. Setting it loads
    // that video from its stored position. For example, index 3 with position 12000 starts
    // playback 12000 ms in. If the lookup returns null, nothing happens and the player keeps its
    // current item.
    LaunchedEffect(playingItemIndex) {
        if (playingItemIndex == null) {
            Log.d(TAG, "ViewConversationScreen: playingItemIndex $playingItemIndex")
            if (playingAudioItemIndex == null) {
                exoPlayer.pause()
            }
        } else {
            val video = conversationViewModel.videoItems[playingItemIndex]
            Log.d(TAG, "ViewConversationScreen: playingItemIndex $playingItemIndex video $video")
            if (video != null) {
                exoPlayer.setMediaItem(MediaItem.fromUri(video.url), video.position)
                exoPlayer.prepare()
                exoPlayer.playWhenReady = true
            }
        }
    }

    // This mirrors the video effect for audio items. Clearing the audio index pauses the player
    // only if no video index is set, and setting it replaces whatever media the player held.
    LaunchedEffect(playingAudioItemIndex) {
        if (playingAudioItemIndex == null) {
            Log.d(TAG, "ViewConversationScreen: playingItemIndex $playingAudioItemIndex")
            if (playingItemIndex == null) {
                exoPlayer.pause()
            }
        } else {
            val audio = conversationViewModel.audioItems[playingAudioItemIndex]
            Log.d(TAG, "ViewConversationScreen: playingItemIndex $playingAudioItemIndex video $audio")
            if (audio != null) {
                exoPlayer.setMediaItem(MediaItem.fromUri(audio.url), audio.position)
                exoPlayer.prepare()
                exoPlayer.playWhenReady = true
            }
        }
    }

    // Keyed on the player, so listener and observer are attached once per player. When playback
    // reaches STATE_ENDED the view model is told through onPlaybackEnded. On dispose the lifecycle
    // observer is removed before the player is released.
    DisposableEffect(exoPlayer) {
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) {
                    conversationViewModel.onPlaybackEnded()
                }
            }
        })

        val lifecycleObserver = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // When the host is paused, the player pauses and only the video index is cleared.
                // The audio index keeps its value, so the audio effect does not re-run.
                if (event == Lifecycle.Event.ON_PAUSE) {
                    exoPlayer.pause()
                    playingItemIndex = null
                }
            }
        }

        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
            exoPlayer.release()
        }
    }

    // Used when the snippet sheets close, to drop keyboard focus from their form fields.
    val focusManager = LocalFocusManager.current

    //download file
    SystemBroadcastReceiver(DownloadManager.ACTION_DOWNLOAD_COMPLETE) { intent ->
        val downloadId = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
        // A missing extra gives -1 and a null intent gives null. Neither can equal a real download
        // id held by the view model.
        Log.d("downloadRecordBroadCastReceiver", "completed $downloadId ${conversationViewModel.downloadId}")
        // Only the completion of the download whose id the view model stored shows the toast.
        // Completions of any other download are ignored.
        if (downloadId == conversationViewModel.downloadId) {
            Toast.makeText(
                context,
                context.getString(R.string.download_completed) ?: "Download completed",
                Toast.LENGTH_SHORT
            ).show()
            Log.d("downloadRecordBroadCastReceiver", "DONE")
        }
    }

    // Keyed on a constant, so this runs once each time the screen enters composition, including
    // when it is returned to after navigating away. The connection check and the channel load
    // always run first.
    LaunchedEffect(true) {
        Log.d(
            "myLog",
            " ViewConversationScreen $type $id ${navHostController.previousBackStackEntry?.destination?.route}"
        )
        conversationViewModel.checkConnectionStatus()
        conversationViewModel.loadChannels()
        // When the previous entry is the Inbox, false is written into that entry's argument bundle
        // under change_filter_to_inbox_arg.
        if (navHostController.previousBackStackEntry?.destination?.route == Screen.Inbox.route) {
            navHostController.previousBackStackEntry?.arguments?.putBoolean("change_filter_to_inbox_arg", false)
        }
        // At page 0 nothing more happens here. Otherwise there are two cases. If refresh_channels
        // is true in saved state and both type and id are known, contact, interactions, channels,
        // notes and scheduled messages are all reloaded, and the flag is reset to false so the
        // next return only refreshes messages. In every other case only refreshMessages runs.
        if (currentPage.value != 0) {
            val refreshChannels = navHostController.currentBackStackEntry?.savedStateHandle?.get<Boolean>("refresh_channels")
            Log.d("myLog", "ViewConversationScreen Refresh $refreshChannels")
            if (refreshChannels == true && type != null && id != null) {
                Log.d("myLog", "ViewConversationScreen Refresh contact and interactions ")
                conversationViewModel.refreshContact(type, id)
                conversationViewModel.refreshInteractions()
                conversationViewModel.refreshChannels()
                conversationViewModel.refreshContactNotes(type, id)
                conversationViewModel.refreshScheduledMessages()
                navHostController.currentBackStackEntry?.savedStateHandle?.set("refresh_channels", false)
            } else {
                conversationViewModel.refreshMessages()
            }
        }
    }

    // Collection lasts while the screen is composed and restarts if the view model hands out a
    // different flow object. Events are handled one at a time, so each show or hide animation
    // finishes before the next event is taken.
    LaunchedEffect(conversationViewModel.bottomSheetEvents) {
        Log.d(TAG, "ViewConversationScreen: Launched effect of bottom sheet event flow")
        conversationViewModel.bottomSheetEvents.collect(BottomSheetEventCollector(bottomSheetState, conversationViewModel))
    }

    // A snackbar message blocks this collector until the snackbar goes away, so later messages
    // queue behind it.
    LaunchedEffect(conversationViewModel.events) {
        conversationViewModel.events.collect(ConversationEventCollector(scaffoldState, context))
    }

    // bottom sheet
    LaunchedEffect(bottomSheetState.currentValue) {
        // Runs each time the sheet settles in a new state. Only the Hidden state leads to cleanup,
        // which depends on the content that was open: the interaction selection is cleared, the
        // recording player is paused, released and nulled, or the snippet form is reset and focus
        // dropped. The content is then set to None, so the sheet body falls back to the 1 dp
        // spacer.
        if (bottomSheetState.currentValue == ModalBottomSheetValue.Hidden) {
            when (conversationViewModel.bottomSheetContent.value) {
                is ConversationBottomSheet.InteractionOptions -> conversationViewModel.clearCurrentSelectedInteraction()
                is ConversationBottomSheet.CallRecording -> {
                    playerState.value?.pause()
                    playing.value = false
                    playerState.value?.release()
                    playerState.value = null
                }
                is ConversationBottomSheet.AddSnippet, ConversationBottomSheet.Snippets -> {
                    snippetsViewModel.resetForm()
                    focusManager.clearFocus(false)
                }
                else -> {}
            }
            conversationViewModel.setBottomSheetContent(ConversationBottomSheet.None)
        }
    }

    // Subtracts the cancelled count once, then writes 0 back into the saved state so a recomposition
    // or return does not subtract it again.
    LaunchedEffect(canceledScheduledMessagesNumber) {
        if (canceledScheduledMessagesNumber != null && canceledScheduledMessagesNumber > 0) {
            conversationViewModel.decrementScheduledCount(canceledScheduledMessagesNumber)
            navHostController.currentBackStackEntry?.savedStateHandle?.set("scheduled_messages_number", 0)
        }
    }

    // The link is read from the view model on each recomposition. While it is null, the dialog
    // shows the generating placeholder.
    if (showZoomGeneratedLink.value) {
        GeneratedLinkSheet(
            title = stringResource(R.string.zoom_meeting_link),
            onDismiss = { showZoomGeneratedLink.value = false },
            generatedLink = conversationViewModel.zoomGeneratedLinkFlow.value
        )
    }

    if (showCalendlyInviteLink.value) {
        GeneratedLinkSheet(
            title = stringResource(R.string.calendly_invite_link),
            onDismiss = { showCalendlyInviteLink.value = false },
            generatedLink = conversationViewModel.calendlyInviteLinkFlow.value
        )
    }

    LifecycleDisposableEffect(Unit, conversationViewModel)

    // The two handlers are never enabled together. When the sheet is visible, back asks the view
    // model to hide it. When the sheet is hidden and nothing lies behind this entry, back calls
    // navigateUp. In every other case neither handler is enabled and the system's default back
    // handling applies.
    BackHandler(bottomSheetState.isVisible) {
        conversationViewModel.hideBottomSheet()
    }

    BackHandler(!bottomSheetState.isVisible && navHostController.previousBackStackEntry?.destination == null) {
        navHostController.navigateUp()
    }

    // Sheet bodies with data are matched with is and read their fields; bodies without data are
    // matched as plain values. A body can change while the sheet is open, as the reformulation and
    // translation options do, without hiding the sheet first.
    ModalBottomSheetLayout(
        sheetContent = {
            when (val bottomSheet = conversationViewModel.bottomSheetContent.value) {
                is ConversationBottomSheet.InteractionOptions -> {
                    InteractionOptionsBottomSheet(
                        modifier = Modifier.navigationBarsPadding().imePadding(),
                        onDismiss = { conversationViewModel.hideBottomSheet() },
                        onDeleteClick = ConversationRefreshAction2(conversationViewModel),
                        onCopyClick = { conversationViewModel.copySelectedInteraction(context) }
                    )
                }

                is ConversationBottomSheet.CallRecording -> {
                    // Any other call type gets an empty title.
                    val title = when (bottomSheet.callType) {
                        ContentType.MISSED_CALL -> stringResource(R.string.unanswered_call)
                        ContentType.INCOMING_CALL -> stringResource(R.string.incoming_call)
                        ContentType.OUTGOING_CALL -> stringResource(R.string.outgoing_call)
                        ContentType.WEB_CALL -> stringResource(R.string.app_call)
                        else -> ""
                    }
                    // A web call shows the channel's preferred name, or an empty string when there
                    // is none. Every other call type shows the interaction's contact name.
                    val name = if (bottomSheet.callType == ContentType.WEB_CALL) {
                        channelPreferredName ?: ""
                    } else {
                        bottomSheet.interaction.contactName
                    }
                    val audioState = InteractionUiState.InteractionAudioState(bottomSheet.interaction, bottomSheet.callType, bottomSheet.recordUrl)
                    // The date is formatted on a 12-hour clock with an AM/PM marker. playing and
                    // playerState are the same objects the hide effect resets, so closing the
                    // sheet stops this recording.
                    AudioPlayer(
                        modifier = Modifier.navigationBarsPadding().imePadding(),
                        audioUrl = bottomSheet.recordUrl,
                        onDeleteClicked = ConversationSelectAction(conversationViewModel, audioState),
                        type = title,
                        phoneNumber = name,
                        date = formatDate(bottomSheet.interaction.date, "dd/MM/yyyy hh:mm a"),
                        onDownloadRecordStart = conversationViewModel::downloadRecordStart,
                        playing = playing,
                        playerState = playerState,
                        showTranscriptionBottomSheet = ConversationSelectAction2(conversationViewModel, audioState),
                        showSentimentStatus = SendConversationActionAction(conversationViewModel, audioState)
                    )
                }

                is ConversationBottomSheet.CallSentiment -> SentimentBarContent(conversationViewModel, bottomSheet.state)()

                is ConversationBottomSheet.Summary -> {
                    // The summary sheet is capped at 70% of the screen height.
                    TitledBottomSheet(
                        modifier = Modifier.fillMaxWidth().fillMaxHeight(0.7f).navigationBarsPadding(),
                        title = stringResource(R.string.summary),
                        actions = { SummaryActions(bottomSheet, conversationViewModel) },
                        content = { SummaryContent(bottomSheet) }
                    )
                }

                is ConversationBottomSheet.Transcription -> {
                    TranscriptionBottomSheet(
                        modifier = Modifier.fillMaxHeight(0.7f),
                        interaction = bottomSheet.interaction,
                        transcription = bottomSheet.transcription,
                        onShowTranscription = conversationViewModel::showTranscriptionForInteraction
                    )
                }

                ConversationBottomSheet.Snippets -> {
                    // The snippets list is also capped at 70% of the height. Closing this sheet
                    // resets the snippet form through the hide effect.
                    BottomSheetContainer(
                        modifier = Modifier.navigationBarsPadding().fillMaxWidth().fillMaxHeight(0.7f),
                        content = { SnippetsList(snippetsViewModel, conversationViewModel) }
                    )
                }

                ConversationBottomSheet.AddSnippet -> {
                    // onClose resets the form itself before hiding. The hide effect then resets it
                    // a second time when the sheet settles hidden.
                    BottomSheetContainer(
                        modifier = Modifier.navigationBarsPadding().imePadding(),
                        onClose = {
                            snippetsViewModel.resetForm()
                            conversationViewModel.hideBottomSheet()
                        },
                        content = { AddSnippetContent(snippetsViewModel, focusManager, conversationViewModel) }
                    )
                }

                is ConversationBottomSheet.ComposerOptions -> {
                    ComposerOptionsBottomSheet(
                        modifier = Modifier.navigationBarsPadding(),
                        onSnippetsClick = {
                            conversationViewModel.hideBottomSheet()
                            navHostController.navigate(Screen.Snippets.route)
                        },
                        onScheduleMessageClick = { conversationViewModel.openScheduleMessage() },
                        onReformulateClick = {
                            conversationViewModel.setBottomSheetContent(ConversationBottomSheet.ReformulationSettings)
                        },
                        isZoomAvailable = conversationViewModel.isZoomAvailable.value,
                        onZoomClick = {
                            conversationViewModel.generateZoomLink()
                            showZoomGeneratedLink.value = true
                        },
                        isCalendlyAvailable = conversationViewModel.isCalendlyAvailable.value,
                        onCalendlyClick = {
                            conversationViewModel.generateCalendlyLink()
                            showCalendlyInviteLink.value = true
                        },
                        canAttachImages = conversationViewModel.channelType == ChannelType.INSTAGRAM ||
                                conversationViewModel.channelType == ChannelType.FACEBOOK ||
                                conversationViewModel.channelType == ChannelType.PHONE ||
                                conversationViewModel.channelType == ChannelType.WHATSAPP,
                        onGalleryClick = {
                            conversationViewModel.hideBottomSheet()
                            startForResult.launch(
                                Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                            )
                        },
                        onFileClick = {
                            conversationViewModel.hideBottomSheet()
                            startForResult.launch(
                                Intent(Intent.ACTION_GET_CONTENT).apply { setType("image/*") }
                            )
                        },
                        onTranslationClick = {
                            conversationViewModel.setBottomSheetContent(ConversationBottomSheet.Translation)
                        },
                        onDismiss = { conversationViewModel.hideBottomSheet() },
                        onAddTaskClick = {
                            conversationViewModel.hideBottomSheet()
                            navHostController.navigate(com.selderia.mobile.presentation.ui.navigation.NavigationRoutes.AddTaskRoute.route)
                        },
                        onImageSelected = { uri -> conversationViewModel.addUri(uri) }
                    )
                }

                is ConversationBottomSheet.ChannelSelection -> {
                    // Lists the view model's channels with the current one marked, and passes the
                    // chosen channel back to selectChannel.
                    ChannelSelectionBottomSheet(
                        modifier = Modifier.navigationBarsPadding(),
                        channels = conversationViewModel.channels.value,
                        onChannelSelected = { channel -> conversationViewModel.selectChannel(channel) },
                        selectedChannel = conversationViewModel.selectedChannel.value
                    )
                }

                is ConversationBottomSheet.ScheduleMessage -> {
                    // After scheduling, the sheet is hidden through its state in the screen's
                    // scope rather than through the view model. The hide effect then resets the
                    // content to None.
                    ScheduleMessageBottomSheet(
                        modifier = Modifier.navigationBarsPadding(),
                        scheduleMessage = { time ->
                            conversationViewModel.scheduleMessage(time)
                            scope.launch { bottomSheetState.hide() }
                        },
                        showCustomTimeBottomSheet = { conversationViewModel.openScheduleMessageCustomTime() }
                    )
                }

                is ConversationBottomSheet.ScheduleMessageCustomTime -> {
                    // Date and time are written into scheduleCustomDateTime separately. Confirming
                    // schedules at the combined value and then hides the sheet the same way as the
                    // preset times do.
                    ScheduleMessageCustomTimeBottomSheet(
                        modifier = Modifier.navigationBarsPadding(),
                        customTime = conversationViewModel.scheduleCustomDateTime,
                        onConfirm = {
                            conversationViewModel.scheduleMessageAtCustomTime()
                            scope.launch { bottomSheetState.hide() }
                        },
                        onDateSelected = conversationViewModel::setScheduleMessageCustomTimeDate,
                        onTimeSelected = conversationViewModel::setScheduleMessageCustomTimeTime
                    )
                }

                is ConversationBottomSheet.ScheduledMessage -> {
                    // Shows the scheduled message held by this sheet value, under a fixed title.
                    TitledBottomSheet(
                        modifier = Modifier.navigationBarsPadding(),
                        title = stringResource(R.string.scheduled_message),
                        content = { ScheduledMessageContent(conversationViewModel, bottomSheet) }
                    )
                }

                ConversationBottomSheet.Translation -> {
                    // This body fills the screen, padded for the system bars. onRetry reloads the
                    // language list when loading has failed.
                    TranslationLanguageSelection(
                        modifier = Modifier.fillMaxSize().systemBarsPadding(),
                        languagesState = conversationViewModel.availableLanguagesFlow.value,
                        onRetry = conversationViewModel::getAvailableLanguages,
                        onLanguageSelected = { language -> conversationViewModel.setTranslationLanguage(language) }
                    )
                }

                ConversationBottomSheet.ReformulationSettings -> {
                    // The sheet displays the values collected from the two reformulation flows,
                    // not local state. A selection therefore appears only once the reformulation
                    // view model emits it.
                    ReformulationSettingsBottomSheet(
                        modifier = Modifier.fillMaxWidth().systemBarsPadding(),
                        reformulationCharacter = reformulationCharacter.value,
                        reformulationTone = reformulationTone.value,
                        onCharacterSelected = messageReformulationViewModel::setReformulationCharacter,
                        onToneSelected = messageReformulationViewModel::setReformulationTone
                    )
                }

                else -> {
                    // When no sheet is selected, which includes None after every hide, a 1 dp
                    // spacer keeps the sheet body from being empty.
                    Spacer(modifier = Modifier.height(1.dp))
                }
            }
        },
        sheetState = bottomSheetState,
        sheetBackgroundColor = MaterialTheme.colors.background
    ) {
        // The content is built as a function and then called with the scaffold's padding. The
        // video and audio index State objects are passed as they are, not as their values, so the
        // content can write to them.
        Scaffold(
            modifier = Modifier.statusBarsPadding().navigationBarsPadding().imePadding(),
            scaffoldState = scaffoldState,
            topBar = ConversationContentLambda(
                conversationViewModel = conversationViewModel,
                navHostController = navHostController,
                channelValue = channelValue,
                type = type,
                channelPreferredName = channelPreferredName,
                id = id,
                unclassifiedChannelId = unclassifiedChannelId
            )
        ) { paddingValues ->
            ConversationScreenContent(
                isLoadingState = isLoadingState,
                connectionStatusState = connectionStatusState,
                listState = listState,
                conversationViewModel = conversationViewModel,
                messageReformulationViewModel = messageReformulationViewModel,
                navHostController = navHostController,
                context = context,
                reformulateMessageState = reformulateMessageState,
                interactionsList = interactionsList,
                isLoading = isLoading,
                isError = isError,
                channelPreferredName = channelPreferredName,
                exoPlayer = exoPlayer,
                playingItemIndex = conversationViewModel.playingItemIndex,
                playingAudioItemIndex = conversationViewModel.playingAudioItemIndex,
                playing = playing,
                playerState = playerState,
                scope = scope,
                id = id,
                type = type,
                focusManager = focusManager
            )(paddingValues)
        }
    }
}
