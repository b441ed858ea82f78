/*
 * Connects the full-text search screen to its view model and result types. Extension members
 * rename view-model calls and result fields, and row composables draw each kind of result through
 * one shared ResultRow, which has a title, an optional detail line and a divider. Taps navigate by
 * building routes from NavigationRoutes plus an id, or reuse the inbox's openConversation.
 * chunkedForPreview cuts a list into pieces of PREVIEW_SIZE (3). Seven results become pieces of 3,
 * 3 and 1, and the first piece is what the "all" tab previews.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavHostController
import app.messaging.MessageResult
import app.search.InteractionsSearchResult
import app.search.model.SearchedTagDto
import app.search.model.SearchedTaskDto
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.ui.screens.home.openConversation
import com.selderia.mobile.presentation.ui.screens.home.previewText
import com.selderia.mobile.presentation.viewmodels.search.FullTextSearchViewModel
import contact.dto.Contact
import search.SearchType

/** Number of results a section of the "all" tab previews. */
private const val PREVIEW_SIZE = 3

/** The results cut into preview-sized pieces; the first piece is the section's preview. */
internal fun <T> List<T>.chunkedForPreview(): List<List<T>> = chunked(PREVIEW_SIZE)

/** Title of a search type's tab. */
internal val SearchType.labelRes: Int get() = titleRes

/** Total number of matching interactions (all pages). */
internal val InteractionsSearchResult.totalCount: Int get() = count

/** Stores the typed query and searches again. */
internal fun FullTextSearchViewModel.setSearchQuery(query: TextFieldValue) = updateQuery(query)

/** Selects the tab of [type] (among the chosen types, or all types when none is chosen). */
internal fun FullTextSearchViewModel.setSearchType(type: SearchType) {
    // The index is looked up in the same list the tabs are built from. That list is the chosen
    // searchTypes, or allTypes() when none were chosen.
    val index = searchTypes.ifEmpty { SearchType.allTypes() }.indexOf(type)
    // A type that isn't among the tabs gives -1 and leaves the selected tab unchanged.
    if (index >= 0) tabIndex.value = index
}

/** Result count of a type's tab; null while unknown. */
internal fun FullTextSearchViewModel.resultsCountFor(type: SearchType): Int? = getResultCount(type)

/** Loads the next page of results; [showRefreshUi] false pages on without the refresh indicator. */
internal fun FullTextSearchViewModel.refresh(showRefreshUi: Boolean = true) = loadNextPage(showRefreshUi)

/** Opens a contact's details. */
internal fun NavHostController.navigateToContactDetails(contact: Contact) {
    // The route is the contact-detail route, a slash and the contact's id.
    navigate(NavigationRoutes.ContactDetailRoute.route + "/" + contact.id)
}

/**
 * This is the shared heading style of every result section; the public headers below differ only
 * in their string resource.
 */
@Composable
private fun SectionHeader(title: String) {
    Text(
        text = title,
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        style = MaterialTheme.typography.subtitle1,
        fontWeight = FontWeight.Bold,
    )
}

@Composable
internal fun InteractionsSectionHeader() = SectionHeader(stringResource(R.string.interactions))

@Composable
internal fun ContactsSectionHeader() = SectionHeader(stringResource(R.string.contacts))

@Composable
internal fun NotesSectionHeader() = SectionHeader(stringResource(R.string.notes))

@Composable
internal fun TasksSectionHeader() = SectionHeader(stringResource(R.string.tasks))

@Composable
internal fun TagsSectionHeader() = SectionHeader(stringResource(R.string.tags))

/** One result row: a title over a one-line detail, tappable. */
@Composable
private fun ResultRow(title: String, detail: String, onClick: () -> Unit) {
    // Padding comes after clickable, so the padding is part of the touch area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 10.dp),
    ) {
        // The title stays on one line and ends in an ellipsis when it is too long.
        Text(text = title, style = MaterialTheme.typography.body1, maxLines = 1, overflow = TextOverflow.Ellipsis)
        // An empty detail drops the second line, so contact rows, which pass "", are shorter.
        if (detail.isNotEmpty()) {
            // The detail is the theme's background text color at 60% opacity.
            Text(
                text = detail,
                style = MaterialTheme.typography.body2,
                color = MaterialTheme.colors.onBackground.copy(alpha = 0.6f),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
    // The divider sits outside the clickable column, so it isn't part of the row's touch area.
    Divider()
}

/** A matching message: its sender and text; a tap opens its conversation, as the inbox row does. */
@Composable
internal fun InteractionSearchResultItem(interaction: MessageResult, navHostController: NavHostController) {
    // Converting the result to the inbox record lets previewText and openConversation behave
    // exactly as they do for inbox rows.
    val record = interaction.toRecord()
    // The title falls back in order: preferredName, then first and last name joined with nulls
    // dropped, and if that is blank, senderName, then channelValue. For example, with no preferred
    // name, firstname "Ana" and lastname null, the title is "Ana".
    val title = record.preferredName ?: listOfNotNull(record.firstname, record.lastname).joinToString(" ")
        .ifBlank { record.senderName ?: record.channelValue }
    ResultRow(title = title, detail = record.previewText()) { navHostController.openConversation(record) }
}

/** A matching contact; a tap opens its details. */
@Composable
internal fun ContactSearchResultItem(contact: Contact, navHostController: NavHostController) {
    // trim removes the stray space when one name part is empty; given "Ana" and family "" give
    // "Ana".
    ResultRow(title = "${contact.givenName} ${contact.familyName}".trim(), detail = "") {
        navHostController.navigateToContactDetails(contact)
    }
}

/** A matching task: its title and assignee; a tap opens the task. */
@Composable
internal fun TaskSearchResultItem(task: SearchedTaskDto, navHostController: NavHostController) {
    ResultRow(title = task.getTitle(), detail = task.getAssignedUser()) {
        // The task route ends in the task's id.
        navHostController.navigate(NavigationRoutes.TaskDetailsRoute.route + "/${task.getTaskId()}")
    }
}

/** A contact found by one of its tags: the contact's name and the tag; a tap opens the contact. */
@Composable
internal fun ContactTagSearchResultItem(contact: SearchedTagDto, navHostController: NavHostController) {
    // Null name parts are dropped before joining, so a contact with only a given name has no
    // trailing space.
    val name = listOfNotNull(contact.getGivenName(), contact.getFamilyName()).joinToString(" ")
    ResultRow(title = name, detail = contact.getTagName()) {
        // A tag result opens the tagged contact, not the tag.
        navHostController.navigate(NavigationRoutes.ContactDetailRoute.route + "/" + contact.getContactId())
    }
}

/** A contact row of the contacts results; a tap runs [onOpenContactDetails]. */
@Composable
internal fun ContactOpenHandler(contact: Contact, onOpenContactDetails: () -> Unit) {
    // The row matches ContactSearchResultItem, but the caller decides what a tap does.
    ResultRow(title = "${contact.givenName} ${contact.familyName}".trim(), detail = "", onClick = onOpenContactDetails)
}

/** A matching note: its title and the start of its text. */
@Composable
internal fun NotesSectionContent(note: app.contact.ContactNote) {
    // The text of the note's content pieces is joined with spaces, and pieces without text are
    // skipped.
    val text = note.content.mapNotNull { it.text }.joinToString(" ")
    // A blank title is replaced by the note's text and the detail is left empty, so the text isn't
    // shown twice. For example, title null with pieces "a" and "b" shows "a b" alone. Tapping a
    // note does nothing.
    ResultRow(title = note.title.orEmpty().ifBlank { text }, detail = if (note.title.isNullOrBlank()) "" else text) {}
}
