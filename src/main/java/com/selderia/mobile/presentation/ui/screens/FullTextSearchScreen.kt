/*
 * Renders a full-text search screen driven by a FullTextSearchViewModel: the query bar and type
 * chips feed the model, and once the query is not blank a tab row picks which result list is
 * shown. Each result list reads one UiResult state from the model and unwraps it so that Success,
 * Refreshing and Failure all keep their carried results on screen. Each list then appends status
 * rows for refreshing, first load, error and empty outcomes. Every list calls
 * refresh(showRefreshUi = false) on the model when scrolled to its bottom. The tab highlight comes
 * from the model's tabIndex, but the list shown follows model.currentSearchType, so selecting a
 * tab must update both.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.search.SearchBarWithTypes
import com.selderia.mobile.presentation.ui.composables.search.TypeChip
import com.selderia.mobile.presentation.ui.composables.shared.OnBottomReached
import com.selderia.mobile.presentation.ui.composables.shared.SpacedFlowRow
import com.selderia.mobile.presentation.ui.theme.AppColors
import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.presentation.viewmodels.search.FullTextSearchViewModel
import search.SearchType as FullTextSearchType
import contact.dto.Contact
import app.search.GroupedContactsSearchResult
import app.search.InteractionsSearchResult
import app.search.NotesSearchResult

@Composable
fun FullTextSearchScreen(
    model: FullTextSearchViewModel = hiltViewModel(),
    navHostController: NavHostController
) {
    val scaffoldState = rememberScaffoldState()
    // Delegated to the model's state holder, so reading tabIndex drives the tab highlight and
    // writing it stores the new position back in the model, where it survives recomposition.
    var tabIndex by model.tabIndex
    // Tab positions index into this list, not into model.searchTypes. When the user has picked no
    // types, every type gets a tab; otherwise only the picked ones do.
    val availableTypes = model.searchTypes.ifEmpty { FullTextSearchType.allTypes() }

    Scaffold(
        modifier = Modifier
            .statusBarsPadding()
            .imePadding(),
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(id = R.string.res_search_title)) },
                navigationIcon = {
                    IconButton(onClick = { navHostController.popBackStack() }) {
                        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                    }
                },
                backgroundColor = MaterialTheme.colors.background,
                elevation = 0.dp
            )
        }
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {

            // The current query and the picked types are read from the model on every
            // recomposition, and every edit goes back through model setters, so the bar keeps no
            // state of its own.
            SearchBarWithTypes(
                query = model.searchQuery.value,
                onQueryChange = model::setSearchQuery,
                searchTypes = model.searchTypes,
                onRemoveType = model::removeSearchType,
            )

            // Emits the "search in" label and the type chips directly into this Column, so they
            // follow the 20.dp spacing like the other children.
            SearchTypeBar(model)

            // Tabs and results appear only once the query has non-whitespace text; a blank or
            // all-space query shows the hint placeholder instead.
            if (model.searchQuery.value.text.isNotBlank()) {
                // The indicator looks up tabPositions[tabIndex], so tabIndex has to be a valid
                // position among the tabs built from availableTypes.
                TabRow(
                    selectedTabIndex = tabIndex,
                    indicator = { tabPositions ->
                        TabRowDefaults.Indicator(Modifier.tabIndicatorOffset(tabPositions[tabIndex]))
                    }
                ) {
                    // Each tab's index is its position in availableTypes. For example, with picked
                    // types NOTES and TASKS, NOTES is tab 0 and TASKS is tab 1, and its count
                    // label comes from resultsCountFor.
                    availableTypes.forEachIndexed { index, type ->
                        SearchTabItem(
                            selectedTabIndex = tabIndex,
                            titleRes = type.labelRes,
                            index = index,
                            onTabSelected = { selected ->
                                tabIndex = selected
                                model.setSearchType(type)
                            },
                            textColor = MaterialTheme.colors.primary,
                            formatCount = { count -> count.toString() },
                            count = model.resultsCountFor(type)
                        )
                    }
                }

                // The branch follows the model's current type, not tabIndex; this is why tab
                // selection calls setSearchType as well as storing the index.
                when (model.currentSearchType) {
                    FullTextSearchType.ALL ->
                        AllResultsList(navHostController, model, setSearchTypeBar = { type ->
                            tabIndex = availableTypes.indexOf(type)
                        })

                    FullTextSearchType.INTERACTIONS -> {
                        // UiResult states are unwrapped the same way in every branch below.
                        // Success gives its data, while Failure and Refreshing give the value they
                        // carry, so earlier results stay visible during an error or a refresh.
                        // Loading and any other state give null.
                        val result = model.interactionSearchResults.value
                        MessagesResultsList(
                            isLoading = result is UiResult.Loading,
                            isRefreshing = result is UiResult.Refreshing,
                            messagesResults = when (result) {
                                is UiResult.Success -> result.data
                                is UiResult.Failure -> result.value
                                is UiResult.Refreshing -> result.value
                                else -> null
                            },
                            isError = result is UiResult.Failure,
                            navHostController = navHostController,
                            model = model
                        )
                    }

                    FullTextSearchType.CONTACT -> {
                        val result = model.contactsSearchResults.value
                        // Remembered across recompositions so that each initial letter keeps the
                        // list position of its sticky header. ContactsResultsList writes into it
                        // on every layout of its content.
                        val headerPositions = remember { mutableMapOf<Char, Int>() }
                        ContactsResultsList(
                            setHeaderPosition = { index, letter -> headerPositions[letter] = index },
                            onContactClicked = { contact -> navHostController.navigateToContactDetails(contact) },
                            isLoading = result is UiResult.Loading,
                            isRefreshing = result is UiResult.Refreshing,
                            groupedContactsResults = when (result) {
                                is UiResult.Success -> result.data
                                is UiResult.Refreshing -> result.value
                                is UiResult.Failure -> result.value
                                else -> null
                            },
                            isError = result is UiResult.Failure,
                            fullTextSearchViewModel = model
                        )
                    }

                    FullTextSearchType.NOTES -> {
                        val result = model.notesSearchResults.value
                        NotesResultsList(
                            notesResults = when (result) {
                                is UiResult.Success -> result.data
                                is UiResult.Failure -> result.value
                                is UiResult.Refreshing -> result.value
                                else -> null
                            },
                            isLoading = result is UiResult.Loading,
                            isRefreshing = result is UiResult.Refreshing,
                            isError = result is UiResult.Failure,
                            fullTextSearchViewModel = model
                        )
                    }

                    FullTextSearchType.TASKS -> {
                        val result = model.tasksSearchResults.value
                        // Unwrapped the same way as the other branches, so isEmpty below is true
                        // both for null results and for an empty data list.
                        val tasksResults = when (result) {
                            is UiResult.Success -> result.data
                            is UiResult.Refreshing -> result.value
                            is UiResult.Failure -> result.value
                            else -> null
                        }
                        // Task rows are added through the items lambda, which GenericResultsList
                        // calls before adding its status rows, so results always come first.
                        GenericResultsList(
                            isLoading = result is UiResult.Loading,
                            isRefreshing = result is UiResult.Refreshing,
                            isError = result is UiResult.Failure,
                            isEmpty = tasksResults?.data.isNullOrEmpty(),
                            fullTextSearchViewModel = model,
                            items = {
                                tasksResults?.let { results ->
                                    items(results.data) { task ->
                                        TaskSearchResultItem(task = task, navHostController = navHostController)
                                    }
                                }
                            }
                        )
                    }

                    FullTextSearchType.TAGS -> {
                        val result = model.contactByTagsSearchResults.value
                        val tagsResults = when (result) {
                            is UiResult.Success -> result.data
                            is UiResult.Refreshing -> result.value
                            is UiResult.Failure -> result.value
                            else -> null
                        }
                        // Uses the same list as tasks; only the row composable differs.
                        GenericResultsList(
                            isLoading = result is UiResult.Loading,
                            isRefreshing = result is UiResult.Refreshing,
                            isError = result is UiResult.Failure,
                            isEmpty = tagsResults?.data.isNullOrEmpty(),
                            fullTextSearchViewModel = model,
                            items = {
                                tagsResults?.let { results ->
                                    items(results.data) { contact ->
                                        ContactTagSearchResultItem(
                                            contact = contact,
                                            navHostController = navHostController
                                        )
                                    }
                                }
                            }
                        )
                    }

                    else -> Unit
                }
            } else {
                // Shown whenever the query is blank, in place of both the tab row and the results.
                SearchHintPlaceholder(modifier = Modifier.padding(horizontal = 24.dp))
            }
        }
    }
}


/**
 * Builds a no-results block. The heading joins the localized prefix with the query in double
 * quotes, so a query of abc gives the prefix followed by "abc".
 */
@Composable
internal fun SearchQueryLabel(query:String) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_search),
            contentDescription = "Search icon",
            modifier = Modifier.size(128.dp),
            tint = AppColors.gray
        )

        Text(
            text = stringResource(id = R.string.res_search_for_string) + " \"$query\"",
            style = MaterialTheme.typography.h2
        )

        Text(
            text = stringResource(id = R.string.res_search_no_results),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1
        )
    }

}

/**
 * Shows a large grey search icon above the centred hint text. The caller's modifier is extended
 * with fillMaxWidth, not replaced, so padding passed in still applies.
 */
@Composable
internal fun SearchHintPlaceholder(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    )
    {
        Icon(
            painter = painterResource(id = R.drawable.ic_search),
            contentDescription = "Search icon",
            modifier = Modifier.size(128.dp),
            tint = AppColors.gray
        )
        Text(
            text = stringResource(id = R.string.res_search_screen_hint),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h3
        )
    }

}
/**
 * Lists interaction results in a LazyColumn, then adds status rows. Unlike the contacts and notes
 * lists, it decides whether everything is loaded by comparing counts itself rather than by reading
 * fetchedAllData on the model.
 */
@Composable
internal fun MessagesResultsList(
    isLoading: Boolean,
    isRefreshing: Boolean,
    messagesResults: InteractionsSearchResult?,
    isError: Boolean,
    navHostController: NavHostController,
    model: FullTextSearchViewModel
) {
    // True when there is no result object at all or when its data list is empty.
    val hasNoData = messagesResults?.data.isNullOrEmpty()
    val listState = rememberLazyListState()
    // All results are loaded once the fetched list reaches the reported total
    val loadedAll = messagesResults?.data?.size == messagesResults?.totalCount

    // Fires refresh(showRefreshUi = false) on the model whenever the user scrolls to the bottom,
    // whatever the current state.
    listState.OnBottomReached {
        model.refresh(showRefreshUi = false)
    }

    // Result rows come first, then the status rows, in the order refreshing footer, first-load
    // progress, error, empty state.
    LazyColumn(modifier = Modifier.fillMaxWidth(), state = listState) {
        messagesResults?.data?.let { data ->
            items(data) { interaction ->
                InteractionSearchResultItem(interaction = interaction, navHostController = navHostController)
            }
        }

        // The footer shows beneath existing results while a Refreshing state still carries the
        // earlier data.
        if (isRefreshing) {
            item { LoadingFooter() }
        }

        // The full-screen progress row appears only on a first load with nothing to show, so rows
        // already shown are not replaced by a spinner.
        if (isLoading && hasNoData) {
            item { FullscreenSearchProgress() }
        }

        if (isError && hasNoData) {
            item { FullTextSearchFirstItem(model) }
        }

        // The empty state needs every flag false, all results counted as loaded, and no data. With
        // no result object, size and totalCount are both null, so loadedAll is true.
        if (!isLoading && !isError && !isRefreshing && loadedAll && hasNoData) {
            item { FullTextSearchResultsItem(model) }
        }
    }
}

/**
 * Lays out contacts grouped by a Char key, each group under a sticky header keyed by that Char.
 * Map keys are unique, so the header keys are too, which LazyColumn requires.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ContactsResultsList(
    setHeaderPosition: (Int, Char) -> Unit,
    onContactClicked: (Contact) -> Unit,
    isLoading: Boolean,
    isRefreshing: Boolean,
    groupedContactsResults: GroupedContactsSearchResult?,
    isError: Boolean,
    fullTextSearchViewModel: FullTextSearchViewModel
) {
    val listState = rememberLazyListState()
    // A null result is treated like an empty map, so the group loop below just adds nothing.
    val groupedData = groupedContactsResults?.data ?: emptyMap()
    val hasNoData = groupedData.isEmpty()

    // Scrolling to the bottom triggers refresh(showRefreshUi = false) on the model, as in the
    // other lists.
    listState.OnBottomReached {
        fullTextSearchViewModel.refresh(showRefreshUi = false)
    }

    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        state = listState,
        contentPadding = WindowInsets.navigationBars.asPaddingValues()
    ) {
        // Tracks where each header lands in the flat list of items. For groups A with 3 contacts
        // and B with 2, A's header is at 0, B's at 4 (0 + 3 + 1), and the counter ends at 7. Any
        // item before the groups would shift these numbers.
        var currentGlobalIndex = 0
        groupedData.forEach { (index, contacts) ->
            setHeaderPosition(currentGlobalIndex, index)
            currentGlobalIndex += contacts.size + 1 //index and all of the elements

            // stickyHeader needs the opt-in above; each header stays pinned while its group's
            // contacts scroll beneath it.
            stickyHeader(key = index) { InitialStickyHeader(index) }

            items(contacts) { contact ->
                ContactOpenHandler(
                    contact = contact,
                    onOpenContactDetails = { onContactClicked(contact) }
                )
            }
        }

        if (isRefreshing) {
            item {
                LoadingFooter()
            }
        }

        // As with messages, the progress row is added only when there are no groups to show.
        if (isLoading && hasNoData) {
            item {
                FullscreenSearchProgress()
            }
        }

        if (isError && hasNoData) {
            item { FullTextSearchFirstItem(fullTextSearchViewModel) }
        }

        // The empty state is gated by the model's fetchedAllData flag and shows only for a
        // non-null result whose map is empty; a null result shows no empty row.
        if (!isLoading && !isError && !isRefreshing && fullTextSearchViewModel.fetchedAllData.value) {
            if (groupedContactsResults?.data?.isEmpty() == true) {
                item { FullTextSearchResultsItem(fullTextSearchViewModel) }
            }
        }
    }
}


/**
 * Lists notes with the same status rows and bottom-reached refresh as the contacts list, using
 * fetchedAllData for the empty state.
 */
@Composable
fun NotesResultsList(
    notesResults: NotesSearchResult?,
    isLoading: Boolean,
    isRefreshing: Boolean,
    isError: Boolean,
    fullTextSearchViewModel: FullTextSearchViewModel
) {
    val listState = rememberLazyListState()

    listState.OnBottomReached {
        fullTextSearchViewModel.refresh(showRefreshUi = false)
    }

    // Covers both a null result and an empty data list, so either case can show the progress or
    // error row.
    val hasNoData =notesResults?.data.isNullOrEmpty()

    LazyColumn(state = listState, contentPadding = WindowInsets.navigationBars.asPaddingValues()) {
        notesResults?.data?.let { data ->
            items(data) { note ->
                NotesSectionContent(note = note)
            }
        }

        if (isRefreshing) {
            item { LoadingFooter() }
        }

        if (isLoading && hasNoData) {
            item { FullscreenSearchProgress() }
        }

        if (isError && hasNoData) {
            item { FullTextSearchFirstItem(fullTextSearchViewModel) }
        }

        if (!isLoading && !isError && !isRefreshing && fullTextSearchViewModel.fetchedAllData.value) {
            // The == true check skips the empty row when notesResults is null, even though
            // hasNoData above counts null as empty.
            if (notesResults?.data?.isEmpty() == true) {
                item { FullTextSearchResultsItem(fullTextSearchViewModel) }
            }
        }
    }
}

/**
 * A shared list shell for result types whose rows are given by the caller. Since the caller
 * already knows about its data, it passes isEmpty instead of the data.
 */
@Composable
fun GenericResultsList(
    isLoading: Boolean,
    isRefreshing: Boolean,
    isError: Boolean,
    isEmpty: Boolean,
    fullTextSearchViewModel: FullTextSearchViewModel,
    items: (LazyListScope.() -> Unit)?
) {

    val listState = rememberLazyListState()

    listState.OnBottomReached {
        fullTextSearchViewModel.refresh(showRefreshUi = false)
    }

    LazyColumn(state = listState, contentPadding = WindowInsets.navigationBars.asPaddingValues()) {

        // Runs the caller's row builder with this LazyColumn's scope as receiver, so its items
        // come before the status rows; a null builder adds no rows.
        items?.invoke(this)

        if (isRefreshing) {
            item { LoadingFooter() }
        }

        if (isLoading && isEmpty) {
            item { FullscreenSearchProgress() }
        }

        // Uses FullTextSearchSecondItem for the error row, where the messages, contacts and notes
        // lists use FullTextSearchFirstItem.
        if (isError && isEmpty) {
            item { FullTextSearchSecondItem(fullTextSearchViewModel) }
        }

        // The empty row needs every state flag false and fetchedAllData true on the model, as well
        // as isEmpty.
        if (!isLoading && !isError && !isRefreshing && fullTextSearchViewModel.fetchedAllData.value) {
            if (isEmpty) {
                item { FullTextSearchResultsItem(fullTextSearchViewModel = fullTextSearchViewModel) }
            }
        }
    }
}

/**
 * Shows a chip for every search type except ALL. A chip whose type is already picked is drawn at
 * half opacity, and tapping any chip passes its type to addSearchType.
 */
@Composable
fun SearchTypeBar(fullTextSearchViewModel: FullTextSearchViewModel) {
    Text(
        text = stringResource(id = R.string.res_search_in),
        color = AppColors.textGray,
        style = MaterialTheme.typography.subtitle1
    )
    SpacedFlowRow(spacing = 8.dp) {
        FullTextSearchType.allTypes().forEach { type ->
            if (type != FullTextSearchType.ALL) {
                val alpha = if (fullTextSearchViewModel.searchTypes.contains(type)) 0.5f else 1f

                TypeChip(
                    modifier = Modifier.alpha(alpha),
                    type = type, onClick = {
                        fullTextSearchViewModel.addSearchType(type)
                    },
                )
            }
        }
    }
}

/**
 * Shows a preview of every result type in one list. Each section has a header, the first preview
 * chunk, and a footer that calls setSearchTypeBar with the section's type.
 */
@Composable
fun AllResultsList(
    navHostController: NavHostController,
    fullTextSearchViewModel: FullTextSearchViewModel,
    setSearchTypeBar: (FullTextSearchType) -> Unit
) {
    // The five states are read once per recomposition, so a change in any of them redraws the
    // whole preview list.
    val listState = rememberLazyListState()

    val globalInteractionSearchResult = fullTextSearchViewModel.interactionSearchResults.value
    val globalContactsSearchResults = fullTextSearchViewModel.contactsSearchResults.value
    val globalNotesSearchResults = fullTextSearchViewModel.notesSearchResults.value
    val globalTasksSearchResults = fullTextSearchViewModel.tasksSearchResults.value
    val globalContactTagsSearchResults = fullTextSearchViewModel.contactByTagsSearchResults.value

    LazyColumn(state = listState) {
        // Only the interactions section shows a loading indicator; the other sections are simply
        // left out while loading.
        if (globalInteractionSearchResult is UiResult.Loading) {
            item { SectionLoadingIndicator() }
        } else {
            // valueOrNull() may be null; in that case the whole section, header and "see more"
            // included, is skipped.
            globalInteractionSearchResult.valueOrNull()?.let { results ->
                item { InteractionsSectionHeader() }
                // Only the first chunk from chunkedForPreview is shown. If the data is empty,
                // getOrNull(0) gives null, and the section still shows its header and footer over
                // an empty preview.
                val preview = results.data.chunkedForPreview().getOrNull(0) ?: emptyList()
                items(preview) { interaction ->
                    InteractionSearchResultItem(interaction = interaction, navHostController = navHostController)
                }
                item {
                    ViewMoreItemContent(results, { setSearchTypeBar(FullTextSearchType.INTERACTIONS) })
                }
            }
        }

        // No indicator while contacts load; the section appears once the state leaves Loading and
        // valueOrNull gives results.
        if (globalContactsSearchResults !is UiResult.Loading) {
            globalContactsSearchResults.valueOrNull()?.let { results ->
                item { ContactsSectionHeader() }
                // Flattens the grouped map into one list in the map's iteration order before
                // taking the preview chunk.
                val allContacts = results.data.flatMap { entry -> entry.value }
                val preview = allContacts.chunkedForPreview().getOrNull(0) ?: emptyList()
                items(preview) { contact ->
                    ContactSearchResultItem(contact = contact, navHostController = navHostController)
                }
                item {
                    ContactSearchItemContent(results, { setSearchTypeBar(FullTextSearchType.CONTACT) })
                }
            }
        }

        if (globalNotesSearchResults !is UiResult.Loading) {
            globalNotesSearchResults.valueOrNull()?.let { results ->
                item { NotesSectionHeader() }
                val preview = results.data.chunkedForPreview().getOrNull(0) ?: emptyList()
                items(preview) { note ->
                    NotesSectionContent(note = note)
                }
                item {
                    // The call's result is run with that result as receiver through invoke(),
                    // inside the item scope.
                    with(NotesSectionContent(results, { setSearchTypeBar(FullTextSearchType.NOTES) })) { invoke() }
                }
            }
        }

        if (globalTasksSearchResults !is UiResult.Loading) {
            globalTasksSearchResults.valueOrNull()?.let { results ->
                item { TasksSectionHeader() }
                val preview = results.data.chunkedForPreview().getOrNull(0) ?: emptyList()
                items(preview) { task ->
                    TaskSearchResultItem(task = task, navHostController = navHostController)
                }
                item {
                    // The call's result is invoked with the item scope passed as its argument; the
                    // tags footer below works the same way.
                    SearchResultsItemContent(results, { setSearchTypeBar(FullTextSearchType.TASKS) })(this)
                }
            }
        }

        // Tag matches are contacts, listed with the tag row composable rather than the plain
        // contact row.
        if (globalContactTagsSearchResults !is UiResult.Loading) {
            globalContactTagsSearchResults.valueOrNull()?.let { results ->
                item { TagsSectionHeader() }
                val preview = results.data.chunkedForPreview().getOrNull(0) ?: emptyList()
                items(preview) { contact ->
                    ContactTagSearchResultItem(contact = contact, navHostController = navHostController)
                }
                item {
                    TagsItemContent(results, { setSearchTypeBar(FullTextSearchType.TAGS) })(this)
                }
            }
        }
    }
}
/**
 * One tab in the result type row. It is marked selected when its index equals selectedTabIndex,
 * and a click reports its own index back through onTabSelected.
 */
@Composable
internal fun SearchTabItem(
    selectedTabIndex: Int,
    titleRes: Int,
    index: Int,
    onTabSelected: (Int) -> Unit,
    textColor: Color,
    formatCount: (Int) -> String,
    count: Int?
) {
    // Selected tabs use the full primary colour and unselected ones use primary at medium alpha.
    // The Text below sets its own colour, though, so the label is drawn in textColor either way.
    Tab(
        selected = selectedTabIndex == index,
        onClick = {
            onTabSelected(index)
        },
        modifier = Modifier.background(MaterialTheme.colors.background),
        selectedContentColor = MaterialTheme.colors.primary,
        unselectedContentColor = MaterialTheme.colors.primary.copy(alpha = ContentAlpha.medium),
    ) {
        // Adds the formatted count in parentheses when a count is present. For example, a NOTES
        // title with count 5 and toString formatting reads as the title followed by " (5)"; a null
        // count leaves the plain title.
        Text(
            text = stringResource(titleRes) + (count?.let { " (${formatCount(it)})" } ?: ""),
            color = textColor
        )
    }
}
