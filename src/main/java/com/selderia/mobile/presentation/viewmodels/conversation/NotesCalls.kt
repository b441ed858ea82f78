package com.selderia.mobile.presentation.viewmodels.conversation

import com.selderia.mobile.data.repositories.NotesRepository

/** The notes of a contact, by the contact's id (its slug in the notes route). */
internal suspend fun NotesRepository.getContactNotes(contactSlug: String) = getContactNotes(contactId = contactSlug)
