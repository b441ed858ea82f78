/*
 * Adapts the names the conversation screens call to what view models, navigation, the theme and
 * the shared composables declare. Most members are one-line extensions that forward to a
 * differently named member. The composable wrappers rename parameters and fill the ones the
 * comments screen has no use for with fixed values or no-op lambdas. Nothing here holds state, so
 * every call simply evaluates its target again.
 */
package com.selderia.mobile.presentation.ui.screens.conversation

import android.content.Context
import android.content.Intent
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.viewmodels.conversation.InteractionCommentsViewModel

// The names the conversation screens call, joined to what the view models and libraries declare.

fun InteractionCommentsViewModel.loadSelectedInteractionComments() = getSelectedInteractionComments()

/**
 * popBackStack returns false when the back stack had nothing to pop, and navigateBack passes that
 * result on to the caller.
 */
fun NavHostController.navigateBack(): Boolean = popBackStack()

/** Opens the system share sheet for a message's text (nothing to share for null). */
fun shareText(context: Context, text: String?) {
    // Because this returns before the intent is built, a null message opens no chooser at all.
    if (text == null) return
    // ACTION_SEND with a text/plain type and EXTRA_TEXT is the form that share targets match on,
    // so any app that accepts plain text is offered.
    val send = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }
    // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when the context is not an Activity, and
    // the null chooser title leaves the system's default heading.
    context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** The contact screen's dialog choice (ADD_TAG_DIALOG...). */
typealias DialogType = com.selderia.mobile.presentation.ui.screens.ViewContactDialog

/** A comment's list key is its id. */
val app.interaction.comment.InteractionComment.key: Any get() = commentId

/** The loading placeholder item (skeleton rows) of the conversation list. */
@androidx.compose.runtime.Composable
fun androidx.compose.foundation.lazy.LazyItemScope.ConversationItemContent() = with(ConversationItemContent) { invoke() }

// ---- the interaction comments screen ----

/** The colours read through LocalColors.current. */
object LocalColors {
    /**
     * The getter is marked composable and read-only composable, so it can only be called during
     * composition, where it returns the colours of the nearest MaterialTheme.
     */
    val current: androidx.compose.material.Colors
        @androidx.compose.runtime.Composable
        @androidx.compose.runtime.ReadOnlyComposable
        get() = androidx.compose.material.MaterialTheme.colors
}

/** The typography read through LocalTypography.current. */
object LocalTypography {
    /**
     * Returns the same MaterialTheme.typography as LocalTypographyKey.current, so either name
     * gives the same object.
     */
    val current: androidx.compose.material.Typography
        @androidx.compose.runtime.Composable
        @androidx.compose.runtime.ReadOnlyComposable
        get() = androidx.compose.material.MaterialTheme.typography
}

/** The comments screen title. */
internal val ConversationScreenLambdas.lambda1: @androidx.compose.runtime.Composable () -> Unit get() = lambda_1

/**
 * type2 reads the interaction's own type under a second name.
 */
val app.interaction.Interaction.type2: app.interaction.InteractionType get() = type

/**
 * On every edit, the whole TextFieldValue goes to updateMentionInput, text and selection together.
 */
fun InteractionCommentsViewModel.setCommentText(value: androidx.compose.ui.text.input.TextFieldValue) = updateMentionInput(value)

/** The replied-to note, shown read-only (no selection, no long press). */
@androidx.compose.runtime.Composable
fun IxleTia(
    modifier: androidx.compose.ui.Modifier,
    interaction: app.interaction.Interaction,
    isDropDownVisible: Boolean,
    onDropDownDismiss: () -> Unit,
) = com.selderia.mobile.presentation.ui.composables.conversation.inlinenotes.IxleTia(
    modifier = modifier,
    ixleTiaInteraction = interaction,
    isSelected = isDropDownVisible,
    onLongPress = onDropDownDismiss,
)

/**
 * The replied-to interaction, shown read-only: the comments screen passes no-op callbacks and empty
 * media state, so only the content and the image opener are forwarded.
 */
@androidx.compose.runtime.Composable
fun InteractionContent(
    interaction: app.interaction.Interaction,
    context: Context,
    getImageUrl: (Any?, Any?) -> Unit,
    handleInteractionClick: (Any?, Any?) -> Unit,
    direction: Any?,
    userName: String,
    userAvatar: String,
    copyToClipboard: (Any?) -> Unit,
    handleTaskCompletion: (Any?, Any?, Any?) -> Unit,
    handleDownload: (Any?, Any?, Any?) -> Unit,
    handleConfirm: (Any?, Any?) -> Unit,
    formattedDate: () -> Unit,
    isNotificationPermissionGranted: Boolean,
    generateAudioBasedOnEmotion: (Any?, Any?, Any?) -> Unit,
    isClickable: (Any?) -> Unit,
    exoPlayer: androidx.media3.exoplayer.ExoPlayer,
    audioUrl: String,
    audioDuration: String,
    isExpanded: androidx.compose.runtime.MutableState<Boolean>,
    onItemClick: (Any?, Any?) -> Unit,
    updateState: () -> Unit,
) = com.selderia.mobile.presentation.ui.composables.conversation.InteractionContent(
    interaction = interaction,
    context = context,
    onPress = {},
    onDeleteRecord = {},
    type = null,
    contactFamilyName = null,
    contactGivenName = userName,
    openImage = { a, b -> getImageUrl(a, b) },
    onDownloadStart = {},
    isSelected = false,
    showBottomSheetWithType = {},
    onVideoPlay = { _, _, _ -> },
    exoPlayer = exoPlayer,
    playingItemIndex = null,
    playingAudioItemIndex = null,
    isExoPlayerLoadingState = isExpanded,
    playAudioItem = { _, _, _ -> },
    trackTranslationViewedEvent = {},
)

/** The comment composer with its mention suggestions. */
@androidx.compose.runtime.Composable
fun renderMentionInput(
    onColor: androidx.compose.ui.graphics.Color,
    mentionSystem: com.selderia.mobile.utils.MentionManager,
    onTextChange: (androidx.compose.ui.text.input.TextFieldValue) -> Unit,
    textFieldValue: androidx.compose.ui.text.input.TextFieldValue,
    onSendClick: () -> Unit,
) = com.selderia.mobile.presentation.ui.composables.conversation.composer.renderMentionInput(
    backgroundColor = onColor.copy(alpha = 0.05f),
    mentionSystem = mentionSystem,
    onTextChanged = onTextChange,
    textFieldValue = textFieldValue,
    onSendClick = onSendClick,
)

/** The typography read through LocalTypographyKey.current. */
object LocalTypographyKey {
    // Returns the same value as LocalTypography.current, and like it can only be read during
    // composition.
    val current: androidx.compose.material.Typography
        @androidx.compose.runtime.Composable
        @androidx.compose.runtime.ReadOnlyComposable
        get() = androidx.compose.material.MaterialTheme.typography
}

/** A screen title's style (top bar titles use h2). */
val androidx.compose.material.Typography.elementTitle get() = h2

/** The comment row, as the comments list calls it. */
object InteractionCommentItem {
    /**
     * Forwards the comment under the target's parameter name interactionComment, and passes
     * currentUserId on unchanged even when it is null.
     */
    @androidx.compose.runtime.Composable
    fun showInteractionComment(
        modifier: androidx.compose.ui.Modifier,
        comment: app.interaction.comment.InteractionComment,
        currentUserId: String?,
    ) = com.selderia.mobile.presentation.ui.composables.conversation.comments.showInteractionComment(
        modifier = modifier,
        interactionComment = comment,
        currentUserId = currentUserId,
    )
}
