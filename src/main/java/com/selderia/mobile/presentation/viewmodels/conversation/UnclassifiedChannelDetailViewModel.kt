/*
 * Backs the detail screen for one unclassified channel whose id is read from saved state; without
 * an id, init starts nothing. Creation launches three independent loads: the channel's tags into a
 * snapshot list, its custom fields into a UiResult state, and all tenant tags that filterTags
 * later narrows for search. A failed channel-tag request becomes an ErrorState on a shared flow,
 * while thrown exceptions are only logged. Screen state is exposed through getters over private
 * holders, but some backing fields are internal and can be written directly from the same module.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import com.selderia.mobile.data.network.Result
import app.analytics.AnalyticsScreen
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.selderia.mobile.domain.usecases.customfields.UnclassifiedChannelCustomFieldsUseCase
import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.presentation.viewmodels.base.BaseEventViewModel
import contact.customfield.CustomField
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.interaction.ErrorResponse
import okhttp3.ResponseBody
import repositories.TagApi
import contact.dto.ContactTag
import com.selderia.mobile.domain.usecases.analytics.PostEnterViewEventUseCase
import com.selderia.mobile.domain.usecases.analytics.PostLeaveViewEventUseCase

class UnclassifiedChannelDetailViewModel(
    internal val tagsRepository: TagApi,
    private val state: SavedStateHandle,
    private val getUnclassifiedChannelCustomFieldsUseCase: UnclassifiedChannelCustomFieldsUseCase,
    iPostEnterViewEventUseCase: PostEnterViewEventUseCase,
    iPostLeaveEventUseCase: PostLeaveViewEventUseCase
) : BaseEventViewModel(iPostEnterViewEventUseCase, iPostLeaveEventUseCase, AnalyticsScreen.UNCLASSIFIED_CHANNEL_DETAIL) {
    /**
     * With no replay, an error emitted while nothing collects is lost, and emit suspends until the
     * current collectors receive it.
     */
    internal val eventChannel = MutableSharedFlow<ConversationState>()
    private val _tagsListState = mutableStateListOf<ContactTag>()
    private val _customFieldsUiState: MutableState<UiResult<List<CustomField>>> = mutableStateOf(UiResult.Loading)
    private val _showLoading = mutableStateOf(false)
    internal val _fullTenantTagsList = mutableStateOf<List<ContactTag>>(emptyList())
    internal val _filteredTenantTagsList = mutableStateOf<List<ContactTag>>(emptyList())
    /**
     * Read once at construction; a null id leaves tags, fields and tenant tags at their empty or
     * Loading defaults.
     */
    private var unclassifiedChannelId: String? = state.get<String>("unclassified_channel_id")

    init {
        unclassifiedChannelId?.let { channelId ->
            viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
                Log.e("UnclassifiedChannelDetailViewModel", "UnclassifiedChannelDetailViewModel: getChannelTags", exception)
            }) {
                // On failure, a missing error code is reported as 0.
                tagsRepository.getChannelTags(channelId).handleAsync(
                    onSuccess = { setTagsList(it.value) },
                    onFailure = { emitFieldsResponse(it.errorBody, it.errorCode ?: 0) }
                )
            }
            loadCustomFields()
            viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
                Log.e("UnclassifiedChannelDetailViewModel", "UnclassifiedChannelDetailViewModel: getAllTenantTags", exception)
            }) {
                // Any non-Success result is ignored, so the full list stays empty and filterTags
                // then finds nothing.
                val response = tagsRepository.getAllTenantTags()
                if (response is Result.Success) {
                    _fullTenantTagsList.value = response.value
                }
            }
        }
    }

    val eventFlow: SharedFlow<ConversationState>
        get() = eventChannel.asSharedFlow()

    val tagsListState: SnapshotStateList<ContactTag>
        get() = _tagsListState

    val unclassifiedChannelState: MutableState<UiResult<List<CustomField>>>
        get() = _customFieldsUiState

    val showLoading: MutableState<Boolean>
        get() = _showLoading

    val filteredTenantTagsList: MutableState<List<ContactTag>>
        get() = _filteredTenantTagsList

    internal fun removeTagById(tagId: Int) {
        // Removes every tag carrying that id, not only the first one.
        _tagsListState.removeIf { it.tagId == tagId }
    }

    /**
     * A null list still clears what was shown.
     */
    internal fun setTagsList(list: List<ContactTag>?) {
        _tagsListState.clear()
        if (list != null) {
            _tagsListState.addAll(list)
        }
    }

    internal suspend fun emitFieldsResponse(responseBody: ResponseBody?, code: Int) {
        // The loading indicator is turned off before the error is reported.
        _showLoading.value = false
        var message: String? = null
        if (responseBody != null) {
            try {
                // The body is read once, and underscores become spaces, so a message "TAG_EXISTS"
                // reaches the screen as "TAG EXISTS".
                message = Gson().fromJson(responseBody.string(), ErrorResponse::class.java).message.replace('_', ' ')
            } catch (e: Exception) {
                // An unreadable error body leaves the message empty
            }
        }
        // message is null when there was no body or it could not be parsed.
        eventChannel.emit(ConversationState.ErrorState(code, message))
    }

    fun filterTags(query: String, selectedTagsList: List<ContactTag>) {
        // Matching is case-sensitive because ignoreCase is false, so the query "vi" matches "vip"
        // but not "VIP". Already-selected tags are excluded by name, not by id.
        _filteredTenantTagsList.value = _fullTenantTagsList.value.filter { tag ->
            tag.tag.contains(query, false) && selectedTagsList.firstOrNull { it.tag == tag.tag } == null
        }
    }

    fun loadCustomFields() {
        // A local copy of the mutable property lets the null check smart-cast it.
        val unclassifiedChannelId = this.unclassifiedChannelId
        if (unclassifiedChannelId != null) {
            viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
                Log.e(
                    "UnclassifiedChannelDetailViewModel",
                    "UnclassifiedChannelDetailViewModel: getUnclassifiedChannelCustomFieldsUseCase",
                    exception
                )
            }) {
                // Each result the use case emits replaces the state, so the screen shows the
                // latest one; every call starts another collector.
                getUnclassifiedChannelCustomFieldsUseCase.fetchUnclassifiedFields(unclassifiedChannelId).collect { result ->
                    _customFieldsUiState.value = result
                }
            }
        }
    }
}
