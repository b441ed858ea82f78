/*
 * Bridges the search view model to SearchUseCase and the search DTOs. A first page passes an empty
 * FullSearchResults of five nulls, and later pages pass the results so far. allFetched is false
 * when there are no results yet. Notes map through ContactNoteMapper, tasks pass through
 * unchanged, and found contacts are read through their getters.
 */
package com.selderia.mobile.presentation.viewmodels.search

import app.mapper.ContactNoteMapper
import app.search.FullSearchResults
import app.search.NotesSearchResultDto
import app.search.TasksSearchResult
import app.search.model.SearchedContactDto
import app.search.model.SearchedTaskDto
import com.selderia.mobile.domain.usecases.search.SearchUseCase
import search.SearchType

/** A search page built on the results shown so far; none yet on a first page. */
internal operator fun SearchUseCase.invoke(
    searchText: String,
    fromIndex: Int,
    toIndex: Int,
    filters: List<SearchType>,
    results: FullSearchResults?,
) = invoke(searchText, fromIndex, toIndex, filters, results ?: FullSearchResults(null, null, null, null, null))

/** Every section holds as many items as its count: there is no further page. */
internal fun FullSearchResults?.allFetched(): Boolean = this?.countsMatch() ?: false

/** The notes found (stored notes, with the contact each is on). */
internal val NotesSearchResultDto.contactNoteAndAssociatedContacts: List<app.contact.Contact> get() = data

/** The tasks found. */
internal val TasksSearchResult.contactTaskAndAssociatedContacts: List<SearchedTaskDto> get() = data

/** Found notes as shown: their content parsed into inline items. */
internal fun ContactNoteMapper.mapPojoNoteToDomainNote(notes: List<app.contact.Contact>) = notes.map { toContactNote(it) }

/** Found tasks as shown: the search already returns them in that form. */
internal fun ContactNoteMapper.mapPojoTaskToDomainTask(tasks: List<SearchedTaskDto>): List<SearchedTaskDto> = tasks

/** The reads mapContacts makes of a found contact. */
internal val SearchedContactDto.contactId: String? get() = getContactId()
/**
 * Skips null parts and joins the rest with a space. Given name "Sam" with no family name gives
 * "Sam"; both missing, or both empty (giving " "), gives null.
 */
internal val SearchedContactDto.name: String?
    get() = listOfNotNull(getGivenName(), getFamilyName()).joinToString(" ").ifBlank { null }
/**
 * Always null: no formatted number is derived.
 */
internal val SearchedContactDto.formattedPhoneNumber: String? get() = null
/**
 * The found channel's value stands as the phone number.
 */
internal val SearchedContactDto.phoneNumber: String get() = getChannelValue()
internal val SearchedContactDto.photoUri: String? get() = getAvatar()
