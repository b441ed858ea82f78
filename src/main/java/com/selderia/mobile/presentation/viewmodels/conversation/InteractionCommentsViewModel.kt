/*
 * Runs the comments panel for one selected interaction. Selecting an interaction starts a comments
 * collector and loads users for mentions. Posting sends the mention-tagged text. Comments are held
 * in Compose state as a UiResult, and the post flow updates that list in place: it prepends a
 * comment while it is sending and replaces it by tempId once it is sent or fails. Each list change
 * also emits ScrollToTop on a shared flow. The current user is loaded once in init and must be set
 * before a comment is posted.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat2.SendingStatus
import app.interaction.Interaction
import app.model2.User
import com.selderia.mobile.domain.usecases.mention.UsersListUseCase
import com.selderia.mobile.domain.usecases.message.comments.GetInteractionCommentsPort
import com.selderia.mobile.domain.usecases.message.comments.PostInteractionCommentPort
import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.utils.MentionManager
import app.interaction.comment.InteractionComment
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import repositories.ServiceRepository

class InteractionCommentsViewModel(
    private val getInteractionCommentsUseCase: GetInteractionCommentsPort,
    private val postInteractionCommentUseCase: PostInteractionCommentPort,
    private val getUsersListUseCase: UsersListUseCase,
    private val userRepository: ServiceRepository
) : ViewModel() {

    /**
     * Has no replay or buffer, so a ScrollToTop emitted while nothing collects is lost.
     */
    private val _eventFlow = MutableSharedFlow<ConversationAction>()
    val eventFlow: SharedFlow<ConversationAction> = _eventFlow.asSharedFlow()

    var currentUser: User? = null
        private set

    /**
     * Receives the uncaught exceptions of coroutines launched with it and only logs them.
     */
    private val _coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Log.e("InteractionCommentsViewModel", "CoroutineExceptionHandler: ", throwable)
    }

    private val _selectedInteraction = mutableStateOf<Interaction?>(null)
    private var commentsJob: Job? = null
    private val _interactionCommentsUiState =
        mutableStateOf<UiResult<List<InteractionComment>>>(UiResult.Loading)

    // Mention system state
    val mentionSystem = MentionManager()

    val mentionState: MutableState<TextFieldValue>
        get() = mentionSystem.ixleTiaTextState
    val interactionCommentsUiState: MutableState<UiResult<List<InteractionComment>>>
        get() = _interactionCommentsUiState
    val selectedInteraction: MutableState<Interaction?>
        get() = _selectedInteraction

    init {
        viewModelScope.launch(_coroutineExceptionHandler) {
            // Runs asynchronously, so currentUser stays null until getCurrentUser returns. A
            // failure is only logged and leaves it null.
            currentUser = userRepository.getCurrentUser()
        }
    }

    fun updateMentionInput(value: TextFieldValue) {
        // Passes the cursor's selection start so the mention manager knows where the text is being
        // edited.
        mentionSystem.onInlineTextChanged(value, value.selection.start)
    }

    fun selectInteraction(interaction: Interaction?) {
        _selectedInteraction.value = interaction
        // Runs with the new value. Passing null leaves the previous comments collector running,
        // because that method returns early without cancelling.
        getSelectedInteractionComments()

        // Load users list for mentions
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            Log.e("InteractionCommentsViewModel", "getUsersList: ", throwable)
        }) {
            // The empty failure branch leaves the mention user list as it was.
            getUsersListUseCase().collect { result ->
                result.handle({ usersList -> mentionSystem.setListOfUsers(usersList.value) }, {})
            }
        }
    }

    fun getSelectedInteractionComments() {
        // Captures the interaction now, so a later selection does not change which id this
        // collector loads.
        val selectedInteraction = _selectedInteraction.value ?: return

        // Each call cancels the previous collector before starting a new one, so only the latest
        // flow writes to the state.
        commentsJob?.cancel()
        commentsJob = viewModelScope.launch(_coroutineExceptionHandler) {
            val interactionCommentsFlow: Flow<UiResult<List<InteractionComment>>> =
                getInteractionCommentsUseCase.getInteractionComments(selectedInteraction.id)
            interactionCommentsFlow.collect { uiResult: UiResult<List<InteractionComment>> ->
                _interactionCommentsUiState.value = uiResult
            }
        }
    }

    fun postInteractionComment() {
        val selectedInteraction = _selectedInteraction.value ?: return
        val mentionState = mentionSystem.ixleTiaTextState.value
        // Input that is empty or only whitespace sends nothing.
        if (mentionState.text.isBlank()) return

        // The plain text is kept for display, and the form from toApiTaggedText is passed as the
        // comment. Both are read before clear empties the input.
        val comment = mentionState.text
        val commentWithTags: String = mentionSystem.toApiTaggedText()
        mentionSystem.clear()

        // currentUser!! throws inside this coroutine, and the handler only logs it, if the init
        // load has not set the user yet.
        viewModelScope.launch(_coroutineExceptionHandler) {
            postInteractionCommentUseCase.postInteractionComment(
                interactionId = selectedInteraction.id,
                comment = commentWithTags,
                currentUser = currentUser!!,
                commentDisplayText = comment
            ).collect { postedComment: InteractionComment ->
                Log.d("InteractionCommentsViewModel", "postInteractionComment: $postedComment")
                // SENDING prepends a new entry, while ERROR and SENT replace the entry with the
                // same tempId. A null status changes nothing.
                when (postedComment.sendStatus) {
                    SendingStatus.ERROR -> {
                        addOrReplaceInteractionComment(
                            interactionComment = postedComment,
                            isSending = false
                        )
                    }

                    SendingStatus.SENDING -> {
                        addOrReplaceInteractionComment(
                            interactionComment = postedComment,
                            isSending = true
                        )
                    }

                    SendingStatus.SENT -> {
                        addOrReplaceInteractionComment(
                            interactionComment = postedComment,
                            isSending = false
                        )
                    }

                    null -> {}
                }
            }
        }
    }

    fun addOrReplaceInteractionComment(
        interactionComment: InteractionComment,
        isSending: Boolean
    ) {

        // Add the posted comment to the existing list
        val currentState = _interactionCommentsUiState.value
        // Any other state, such as Loading, drops the update and emits no scroll event.
        if (currentState is UiResult.Success) {
            val currentComments = currentState.value

            val list = currentComments.orEmpty().toMutableList()
            if (!isSending) {
                // Example: with the list [X(tempId t1), Y], a SENT comment with tempId t1 replaces
                // index 0. A null or blank tempId never matches, so that comment is prepended
                // instead.
                val index = list.indexOfFirst { comment ->
                    comment.tempId == interactionComment.tempId &&
                            !comment.tempId.isNullOrBlank()
                }
                if (index != -1) {
                    list[index] = interactionComment
                } else {
                    // If not found, add it to the list
                    list.add(0, interactionComment)
                }
                _interactionCommentsUiState.value = UiResult.Success(
                    list
                )
            } else {
                // A sending comment is always prepended, without checking for an existing tempId.
                list.add(0, interactionComment)
                _interactionCommentsUiState.value = UiResult.Success(
                    list
                )
            }

            // Trigger UI update
            viewModelScope.launch(_coroutineExceptionHandler) {
                // Emitted in its own coroutine because emit suspends and this function is not a
                // suspend function.
                _eventFlow.emit(ConversationAction.ScrollToTop)
            }
        }
    }
}
