package com.selderia.mobile.presentation.ui.composables.conversation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import app.interaction.ContentType
import app.interaction.Interaction
import app.translation.Translation
import com.selderia.mobile.presentation.ui.screens.InteractionUiState
import models.TaskStatus

// One message of the conversation list under the parameters the list's item content
// (screens/ConversationItemsContent) passes, joined to InteractionContent.

/**
 * A message: a press selects it (its options sheet), a call's recording can be deleted, images open
 * full screen, tasks open and change status, numbers are called; players report their sheet
 * states; the video and audio players take (position, id, address).
 */
@Composable
fun InteractionContent(
    interaction: Interaction,
    context: Context,
    onDelete: () -> Unit,
    onRetry: (String) -> Unit,
    fetchedContentType: ContentType?,
    contactFamilyName: String?,
    contactName: String?,
    shareToFacebook: (String, String) -> Unit,
    openNotesView: (Int) -> Unit,
    updateTaskStatus: (Int, TaskStatus) -> Unit,
    handlePhoneSelection: (String, Boolean) -> Unit,
    downloadMedia: (Long) -> Unit,
    lastIxleTia: Boolean,
    playerEventHandler: (InteractionUiState) -> Unit,
    onPlayVideoClick: (Long, String, String) -> Unit,
    exoPlayer: ExoPlayer,
    playingItemIndex: String?,
    playingAudioItemIndex: String?,
    playingState: MutableState<Boolean>,
    onPlayStopAudioClick: (Long, String, String) -> Unit,
    trackTranslation: (Translation) -> Unit,
) = InteractionContent(
    interaction = interaction,
    context = context,
    onPress = onDelete,
    onDeleteRecord = onRetry,
    type = fetchedContentType,
    contactFamilyName = contactFamilyName,
    contactGivenName = contactName,
    openImage = shareToFacebook,
    openTask = openNotesView,
    changeTaskStatus = updateTaskStatus,
    callPhoneNumber = handlePhoneSelection,
    onDownloadStart = downloadMedia,
    isSelected = lastIxleTia,
    showBottomSheetWithType = playerEventHandler,
    onVideoPlay = { id, path, position -> onPlayVideoClick(position, id, path) },
    exoPlayer = exoPlayer,
    playingItemIndex = playingItemIndex,
    playingAudioItemIndex = playingAudioItemIndex,
    isExoPlayerLoadingState = playingState,
    playAudioItem = { id, path, position -> onPlayStopAudioClick(position, id, path) },
    trackTranslationViewedEvent = trackTranslation,
)
