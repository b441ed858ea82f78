package com.selderia.mobile.presentation.viewmodels.conversation

import com.selderia.mobile.data.repositories.NotesRepository

/** The notes of a contact, by the contact's id (its slug in the notes route). */
internal suspend fun NotesRepository.getContactNotes(contactSlug: String) = getContactNotes(contactId = contactSlug)

/** The note's text as the API takes it: each mention as its <@mention_userId> tag. */
internal fun com.selderia.mobile.utils.MentionManager.text(): String = toApiTaggedText()

/** Sends one UI event to the collectors of the view model's event flow. */
internal suspend fun <T> kotlinx.coroutines.flow.MutableSharedFlow<T>.send(value: T) = emit(value)
