/*
 * Adapts the conversation view models' calls to mention, interaction, message, use-case,
 * repository and analytics members. Adding a note rewrites each mention into a tag before calling
 * the use case, and wraps every interaction the use case emits as a Success. Deleting a note turns
 * each answer into a Success, or into a Failure when the answer is null. Loading a page collects
 * the whole pager flow and keeps only the last settled response. The analytics adapter drops null
 * properties before tracking.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import com.selderia.mobile.utils.MentionManager
import kotlinx.coroutines.flow.first

/** The users mentioned in the note being written. */
internal fun MentionManager.getMentions(): List<app.ixletia.IxleTiaUserMention> = mentions.toList()

/** Empties the note field once the note was taken: its text, mentions and suggestion list. */
internal fun MentionManager.clearMentions() = clear()

/** The local id (send time in milliseconds) a message carries until the server answers. */
internal val app.interaction.Interaction.localId: Long get() = temporaryId

/** Camel-case reads of a sent message's server times. */
internal val app.messaging.MessageResult.createdDt: java.time.LocalDateTime get() = created_dt
internal val app.messaging.MessageResult.interactionDt: java.time.LocalDateTime get() = interaction_dt
internal val app.messaging.MessageResult.updatedDt: java.time.LocalDateTime get() = updated_dt

/** The interaction's body items, parsed from its text body (parsed anew on each read). */
internal val app.interaction.Interaction.parsedBody: List<app.interaction.InteractionBodyItem> get() = bodyAsList

/** The interaction's raw body: the JSON list of its body items (text_body). */
internal var app.interaction.Interaction.body: String
    get() = textBody
    set(value) { textBody = value }

/** A failure's text. */
internal val com.selderia.mobile.presentation.viewmodels.UiResult.Failure<*>.message: String get() = errorMessage

/** How long the recorded call lasted, in seconds. */
internal val app.interaction.InteractionBodyItem.duration: Double? get() = callDuration

/**
 * Adds an inline note: the text as shown (mentions by name) and as sent (each mention replaced by
 * its <@mention_userId> tag). Emits the pending note, then the saved one (or the pending one marked
 * failed), each as a success.
 */
internal operator fun com.selderia.mobile.domain.usecases.inlinenotes.AddIxleTiaUseCase.invoke(
    channelId: String?,
    mentions: List<app.ixletia.IxleTiaUserMention>,
    channelType: app.model.ChannelType,
    channelValue: String,
    text: String,
    contactId: String?,
): kotlinx.coroutines.flow.Flow<com.selderia.mobile.data.network.Result<app.interaction.Interaction>> {
    // taggedText starts as the displayed text and ends as the tagged text that is sent; the
    // original text is also passed to the use case unchanged.
    var taggedText = text
    // Replaced from the last mention back, so the earlier mentions' positions stay valid.
    mentions.sortedByDescending { it.startIndex }.forEach { mention ->
        if (mention.startIndex <= taggedText.length) {
            // A mention starting past the current end is skipped, and its end is clamped to the
            // length. For example, "hi @Ann" with Ann at 3..7 and user id 9 becomes "hi
            // <@mention_9>".
            taggedText = taggedText.replaceRange(
                mention.startIndex,
                minOf(mention.endIndex, taggedText.length),
                "<@mention_${mention.userId}>",
            )
        }
    }
    // The rewriting above runs once, when invoke is called; the use case itself runs only when the
    // returned flow is collected.
    return kotlinx.coroutines.flow.flow {
        // Every emission is wrapped as a Success and none as a Result.Failure, so callers tell the
        // pending note from the saved or failed one by the interaction, not by the Result type.
        addIxleTia(channelId, taggedText, channelType, channelValue, text, contactId).collect {
            emit(com.selderia.mobile.data.network.Result.Success(it))
        }
    }
}

/**
 * One page of a conversation (a contact's, or an unclassified channel's when type is not
 * "contacts"), as the pager delivers it once refreshed from the server; a failed refresh is a
 * failure. The channel values are not needed to address the page.
 */
@Suppress("UNUSED_PARAMETER")
internal suspend fun com.selderia.mobile.data.repositories.ConversationRepository.getConversationForContactInPages(
    type: String?,
    id: String?,
    channelValue: String?,
    page: Int,
    unclassifiedChannelId: String,
    phoneChannelValue: String?,
): com.selderia.mobile.data.network.Result<List<app.interaction.Interaction>> {
    // A null type becomes "", which never equals "contacts", so the unclassified channel id is
    // used.
    val pagerType = type ?: ""
    // For example, type "contacts" with a null id gives pager id "-1", while any other type gives
    // unclassifiedChannelId.
    val pagerId = if (pagerType == "contacts") id ?: "-1" else unclassifiedChannelId
    // The result starts as Failure, so a pager that completes having sent only loading responses,
    // or nothing, reports failure.
    var result: com.selderia.mobile.data.network.Result<List<app.interaction.Interaction>> =
        com.selderia.mobile.data.network.Result.Failure()
    // The call suspends until the pager flow completes; each success or error overwrites result,
    // so the last settled response wins and loading responses change nothing.
    createConversationPager(pagerType, pagerId, page).collect { response ->
        when (response) {
            is com.selderia.mobile.data.network.NetworkResponse.ResourceSuccess ->
                result = com.selderia.mobile.data.network.Result.Success(response.data.orEmpty().map { it.toDomain() })
            is com.selderia.mobile.data.network.NetworkResponse.ResourceError ->
                result = com.selderia.mobile.data.network.Result.Failure(isNetworkError = response.throwable is java.io.IOException)
            is com.selderia.mobile.data.network.NetworkResponse.ResourceLoading -> Unit
        }
    }
    // The result is read only after collection ends, so it always reflects the final settled
    // response.
    return result
}

/** Deletes an inline note; the server's answer comes as a success, a failed delete as a failure. */
internal operator fun com.selderia.mobile.domain.usecases.inlinenotes.DeleteIxleTiaInteractionUseCase.invoke(
    noteId: String,
    channelType: app.model.ChannelType,
    channelValue: String,
): kotlinx.coroutines.flow.Flow<com.selderia.mobile.data.network.Result<*>> = kotlinx.coroutines.flow.flow {
    // Each answer becomes exactly one item: a non-null answer as a Success holding it, a null
    // answer as an empty Failure.
    deleteIxleTiaInteraction(noteId, channelType, channelValue).collect { answer ->
        emit(
            if (answer != null) com.selderia.mobile.data.network.Result.Success(answer)
            else com.selderia.mobile.data.network.Result.Failure()
        )
    }
}

/** Tracks an event whose properties may be absent (absent ones are left out). */
internal suspend fun com.selderia.mobile.domain.usecases.analytics.AnalyticsTracker.trackEvent(
    eventName: app.analytics.AnalyticsEvent,
    propertiesMap: Map<app.analytics.AnalyticsParam, Any?>,
) {
    // Only non-null entries are copied into a new map, and propertiesMap itself is left untouched;
    // for example, {A=1, B=null} is tracked as {A=1}.
    val present = HashMap<app.analytics.AnalyticsParam, Any>()
    propertiesMap.forEach { (param, value) -> if (value != null) present[param] = value }
    // This resolves to the tracker's own member trackEvent, since Kotlin prefers an applicable
    // member over an extension, so the extension does not call itself.
    trackEvent(eventName, present)
}

/** An inline note's contents (its text body read as a list of link elements); null when it does not parse. */
internal val app.interaction.Interaction.links: List<app.ixletia.IxleTiaContentsDto>? get() = getLinks()

/** The signed-in user's tenant id ("" before sign-in), as stored in the user preferences. */
internal suspend fun ConversationViewModel.tenantId(): String =
    messageRepository.userPreferences.user.first()?.tenantId ?: ""

/** The composer's text. */
internal val ConversationViewModel.textInputFlow get() = textInput

/** The same, with the tracker called as a function. */
internal suspend operator fun com.selderia.mobile.domain.usecases.analytics.AnalyticsTracker.invoke(
    eventName: app.analytics.AnalyticsEvent,
    propertiesMap: Map<app.analytics.AnalyticsParam, Any?>,
) = trackEvent(eventName, propertiesMap)

/** The reformulation shown in the popup, and whether the popup is open. */
internal val MessageReformulationViewModel.reformulateMessageState get() = reformulateMessage
internal val MessageReformulationViewModel.showPopupState get() = showReformulatedMessagePopup

/** The language a message was translated into. */
internal val app.translation.Translation.targetLanguage: String get() = translationLanguage

/** The tenant's users. */
internal suspend fun repositories.ServiceRepository.getUsers() = getAllUsers()

/** The users an @mention may name. */
internal fun MentionManager.setUsers(users: List<app.ixletia.IxleTiaUserDto>) = setListOfUsers(users)
