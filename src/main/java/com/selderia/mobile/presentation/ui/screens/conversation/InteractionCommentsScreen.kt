/*
 * Shows one interaction with its comment thread below it and a mention-aware reply composer at the
 * bottom. On entry it reads a ParcelableInteraction from the previous back stack entry's saved
 * state, converts it to an Interaction and hands it to the view model. The view model then drives
 * the shown interaction, the comment list, the composer text and a flow of one-off actions. The
 * actions flow back into the screen through a collector that scrolls the list. The screen owns one
 * ExoPlayer for audio playback in the preview and releases it when it leaves composition.
 */
package com.selderia.mobile.presentation.ui.screens.conversation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavController
import app.interaction.Interaction
import app.interaction.InteractionType
import app.interaction.ParcelableInteraction
import com.selderia.mobile.presentation.ui.composables.conversation.InteractionContent
import com.selderia.mobile.presentation.ui.composables.conversation.composer.renderMentionInput
import com.selderia.mobile.presentation.ui.composables.conversation.inlinenotes.IxleTia
import com.selderia.mobile.presentation.ui.theme.AppColors
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationAction
import com.selderia.mobile.presentation.viewmodels.conversation.InteractionCommentsViewModel

/**
 * Screen showing a selected interaction together with its comments and a composer for replying.
 * The selected interaction is read from the saved state of the current back stack entry.
 *
 * @param navController The NavController whose current back stack entry holds the selected interaction.
 * @param interactionCommentsViewModel The ViewModel that provides the data and handles actions for this screen.
 */
@Composable
fun InteractionCommentsScreen(
    navController: NavController,
    interactionCommentsViewModel: InteractionCommentsViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // The player is created once per context and kept across recompositions; it is released
    // when it leaves this screen's composition.
    val exoPlayer = remember(context) { ExoPlayer.Builder(context).build() }
    // The effect is keyed on the player instance. If a new context makes remember build a new
    // player, the old effect is disposed first, which releases the old player before the new one
    // is used.
    DisposableEffect(exoPlayer) {
        onDispose { exoPlayer.release() }
    }
    val scaffoldState = rememberScaffoldState()
    val lazyListState = rememberLazyListState()

    val selectedInteraction = interactionCommentsViewModel.selectedInteraction.value
    val commentsUiState = interactionCommentsViewModel.interactionCommentsUiState.value
    val currentUser = interactionCommentsViewModel.currentUser
    val mentionSystem = interactionCommentsViewModel.mentionSystem
    val eventFlow = interactionCommentsViewModel.eventFlow

    // Keyed on Unit, this runs once each time the screen enters composition, not on recomposition.
    // A fresh entry into composition reads the saved state again and calls selectInteraction
    // again.
    LaunchedEffect(Unit) {
        // The key "selected_interaction_arg" must match the key the previous screen wrote into
        // its own entry's saved state before navigating; if it is absent the screen shows only the
        // header, comments and composer with no replied-to item.
        val retrievedInteraction = navController
            .previousBackStackEntry
            ?.savedStateHandle
            ?.get<ParcelableInteraction>("selected_interaction_arg")

        // The conversion copies fields by name from the parcelable into a plain Interaction. When
        // nothing is stored under the key, the view model is not called.
        retrievedInteraction?.let {
            interactionCommentsViewModel.selectInteraction(
                Interaction(
                    id = it.id,
                    contactId = it.contactId,
                    channelId = it.channelId,
                    channelType = it.channelType,
                    channelValue = it.channelValue,
                    userId = it.userId,
                    type = it.type,
                    textBody = it.textBody,
                    from = it.from,
                    to = it.to,
                    direction = it.direction,
                    status = it.status,
                    date = it.date,
                    createdDt = it.createdDt,
                    updatedDt = it.updatedDt,
                    senderName = it.senderName,
                    temporaryId = it.temporaryId,
                    summarization = it.summarization,
                )
            )
        }
    }

    // collect suspends for as long as the effect lives, so this keeps listening until the screen
    // leaves composition or the flow instance changes.
    LaunchedEffect(eventFlow) {
        eventFlow.collect { action ->
            when(action) {
                ConversationAction.ScrollToTop -> {
                    // Because the list uses reverseLayout, index 0 is drawn at the bottom next to
                    // the composer. Scrolling "to top" therefore shows that end of the list.
                    lazyListState.animateScrollToItem(0)
                }
            }
        }
    }

    // imePadding is applied after systemBarsPadding, so the soft keyboard pushes the whole column,
    // including the composer, up above it.
    Scaffold(
        modifier = Modifier.fillMaxSize().systemBarsPadding().imePadding(),
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(
                title = ConversationScreenLambdas.lambda1,
                navigationIcon = { ConversationNavHostContent(navController = navController) },
                backgroundColor = LocalColors.current.background,
                elevation = 0.dp,
            )
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
            ){
                Text(
                    text = "Replying to:",
                    color = LocalColors.current.onBackground,
                    style = LocalTypography.current.h2,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp)
                )
                // A null selection skips the preview entirely, leaving only the label, divider,
                // list and composer.
                selectedInteraction?.let {
                    // Notes get their own inline-note composable with the drop-down forced hidden.
                    // Every other type goes through the general message renderer.
                    when(it.type2) {
                        InteractionType.NOTE -> {
                            IxleTia(
                                modifier = Modifier.fillMaxWidth(),
                                interaction = it,
                                isDropDownVisible = false,
                                onDropDownDismiss = {},
                            )
                        }
                        else -> {
                            // All callbacks are no-ops, the notification permission is passed as
                            // false, and the name, avatar and audio fields are empty. The preview
                            // therefore only displays the interaction and reacts to no clicks.
                            // isExpanded is remembered here, so it survives recomposition but
                            // resets when this branch leaves composition.
                            InteractionContent(
                                interaction = it,
                                context = context,
                                getImageUrl = { _, _ -> },
                                handleInteractionClick = { _, _ -> },
                                direction = it.direction,
                                userName = "",
                                userAvatar = "",
                                copyToClipboard = {},
                                handleTaskCompletion = {_,_, _-> },
                                handleDownload = {_, _,_->},
                                handleConfirm = {_, _->},
                                formattedDate = {},
                                isNotificationPermissionGranted = false,
                                generateAudioBasedOnEmotion = {_,_,_->},
                                isClickable = {_->},
                                exoPlayer = exoPlayer,
                                audioUrl = "",
                                audioDuration = "",
                                isExpanded = remember { mutableStateOf(false) },
                                onItemClick = { _, _ ->},
                                updateState = {}
                            )
                        }
                    }
                }

                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                )

                // weight(1f) gives the list all the height left between the preview above and the
                // composer below, so the composer stays pinned at the bottom.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    state = lazyListState,
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
                    reverseLayout = true,
                    content = CommentsLazyColumnContent(
                        commentsUiState = commentsUiState,
                        viewModel = interactionCommentsViewModel,
                        currentUser = currentUser,
                    )
                )

                // The field shows the view model's mentionState rather than local state, so each
                // edit must pass through setCommentText to appear. Sending calls
                // postInteractionComment on the view model.
                renderMentionInput(
                    onColor = AppColors.ixleTiaColor,
                    mentionSystem = mentionSystem,
                    onTextChange = interactionCommentsViewModel::setCommentText,
                    textFieldValue = interactionCommentsViewModel.mentionState.value,
                    onSendClick = interactionCommentsViewModel::postInteractionComment,
                )
            }
        }
    )
}
