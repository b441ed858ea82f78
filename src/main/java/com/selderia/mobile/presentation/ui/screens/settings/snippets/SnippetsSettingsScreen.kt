/*
 * Shows the settings screen for listing, adding, editing and deleting snippets, with a Scaffold
 * placed under a modal bottom sheet that holds the edit form. Tapping a snippet or its edit action
 * selects it in the view model and opens the sheet. Add opens the sheet without selecting
 * anything. Delete selects the snippet and raises a confirmation dialog. Each time the sheet
 * settles at Hidden, the view model's form is reset and focus is cleared. Error events from the
 * view model are collected for the screen's lifetime and shown as snackbars. SnippetsContent picks
 * what to draw from the view model's UI result.
 */
package com.selderia.mobile.presentation.ui.screens.settings.snippets

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.dialog.showConfirmDialog
import com.selderia.mobile.presentation.ui.composables.items.TextActionButton
import com.selderia.mobile.presentation.ui.theme.AppColors
import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.presentation.viewmodels.snippets.SnippetsViewModel
import kotlinx.coroutines.launch
import models.Snippet

/**
 * The opt-in covers the Material bottom-sheet APIs. The lint suppression is needed because the
 * Scaffold content ignores its inner padding and applies systemBarsPadding itself.
 */
@OptIn(ExperimentalMaterialApi::class)
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun SnippetsSettingsScreen(
    snippetsViewModel: SnippetsViewModel = hiltViewModel(),
    navHostController: NavHostController,
) {
    // With skipHalfExpanded the sheet moves only between hidden and fully expanded, never a
    // half-open state.
    val modalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )
    // The same scaffold state goes to the Scaffold and to the error collector, so snackbars appear
    // in this screen's host.
    val scaffoldState = rememberScaffoldState()
    // Only a delete click sets this flag, and only the dialog's onDismiss clears it. A plain
    // remember keeps it across recomposition but not across a configuration change.
    val showDeleteDialog = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val coroutineScope = rememberCoroutineScope()

    // Keyed on the sheet's settled value, so the effect reruns on each transition. It also runs on
    // first composition because the sheet starts Hidden. The add path depends on this reset, since
    // it does not clear any earlier selection itself.
    LaunchedEffect(modalBottomSheetState.currentValue) {
        if (modalBottomSheetState.currentValue == ModalBottomSheetValue.Hidden) {
            snippetsViewModel.resetForm()
            focusManager.clearFocus()
        }
    }

    // Collection restarts only if getEventFlow() returns a different instance. It is cancelled
    // when the screen leaves composition.
    LaunchedEffect(snippetsViewModel.getEventFlow()) {
        SnippetErrorCollector(
            scaffoldState = scaffoldState,
            context = context,
        ).let { collector ->
            snippetsViewModel.getEventFlow().collect(collector)
        }
    }

    // The flag is cleared only in onDismiss. Closing the dialog after confirm or cancel therefore
    // depends on showConfirmDialog calling onDismiss.
    if (showDeleteDialog.value) {
        // onConfirm deletes whichever snippet was last passed to selectSnippet, and onCancel does
        // nothing extra.
        showConfirmDialog(
            onDismiss = {
                snippetsViewModel.resetForm()
                showDeleteDialog.value = false
            },
            title = stringResource(R.string.delete_confirm_dialog_title),
            message = stringResource(R.string.delete_confirm_dialog_text),
            onConfirm = { snippetsViewModel.deleteSnippet() },
            onCancel = EmptyAction,
        )
    }

    // The layout draws no sheet background or shadow of its own. The inset paddings keep the sheet
    // content clear of the status bar, navigation bar and keyboard.
    ModalBottomSheetLayout(
        sheetContent = {
            BottomSheet(
                modifier = Modifier
                    .statusBarsPadding()
                    .navigationBarsPadding()
                    .imePadding(),
                onDismiss = {
                    coroutineScope.launch { modalBottomSheetState.hide() }
                },
            ) {
                // onDone clears focus, which dismisses the keyboard, before hiding the sheet.
                // Reaching Hidden then triggers the form reset effect above.
                SnippetEditForm(
                    snippetsViewModel = snippetsViewModel,
                    onDone = {
                        focusManager.clearFocus()
                        coroutineScope.launch { modalBottomSheetState.hide() }
                    },
                )
            }
        },
        modifier = Modifier,
        sheetState = modalBottomSheetState,
        sheetShape = RoundedCornerShape(12.dp),
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
        sheetContentColor = MaterialTheme.colors.onSurface,
    ) {
        // systemBarsPadding stands in for the unused inner padding that Scaffold passes to its
        // content.
        Scaffold(
            modifier = Modifier
                .systemBarsPadding()
                .fillMaxSize(),
            scaffoldState = scaffoldState,
            topBar = {
                TopAppBar(
                    title = { Text(text = stringResource(R.string.snippets_title)) },
                    navigationIcon = {
                        IconButton(onClick = { navHostController.popBackStack() }) {
                            Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                        }
                    },
                )
            },
        ) {
            // Both snippet click and edit click select the snippet before showing the sheet, so
            // the form sees the selection when it opens.
            SnippetsContent(
                snippetsViewModel = snippetsViewModel,
                onAddSnippetClicked = {
                    coroutineScope.launch { modalBottomSheetState.show() }
                },
                onSnippetClicked = { snippet ->
                    snippetsViewModel.selectSnippet(snippet)
                    coroutineScope.launch { modalBottomSheetState.show() }
                },
                onEditSnippetClick = { snippet ->
                    snippetsViewModel.selectSnippet(snippet)
                    coroutineScope.launch { modalBottomSheetState.show() }
                },
                onDeleteSnippetClick = { snippet ->
                    snippetsViewModel.selectSnippet(snippet)
                    showDeleteDialog.value = true
                },
            )
        }
    }
}

// Separate component for Snippets content
@Composable
fun SnippetsContent(
    snippetsViewModel: SnippetsViewModel,
    onAddSnippetClicked: () -> Unit,
    onSnippetClicked: (Snippet) -> Unit,
    onEditSnippetClick: (Snippet) -> Unit,
    onDeleteSnippetClick: (Snippet) -> Unit,
) {
    // The list box takes all height left over by the button through weight(1f), which keeps the
    // add button at the bottom whatever the list length.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
        ) {
            // The branch is chosen from the view model's current UI result. Any UiResult kind
            // other than the three handled falls to the else branch and leaves the box empty.
            val uiState = snippetsViewModel.getUiState().value
            when (uiState) {
                is UiResult.Success -> {
                    // A successful load with no snippets shows a centered gray message instead of
                    // an empty list.
                    if (snippetsViewModel.getSnippetsListState().isEmpty()) {
                        Text(
                            text = stringResource(R.string.snippets_list_empty),
                            modifier = Modifier.align(Alignment.Center),
                            color = AppColors.gray,
                            style = MaterialTheme.typography.body1,
                        )
                    } else {
                        // The list has 24 dp of padding above the first item, 12 dp below the last
                        // and 16 dp between items.
                        LazyColumn(
                            modifier = Modifier,
                            contentPadding = PaddingValues(
                                top = 24.dp,
                                bottom = 12.dp,
                            ),
                            verticalArrangement = Arrangement.spacedBy(16.dp),
                        ) {
                            // No key is passed, so items are identified by their position in the
                            // list.
                            items(snippetsViewModel.getSnippetsListState()) { snippet ->
                                SnippetItemContent(
                                    snippet,
                                    onSnippetClicked = onSnippetClicked,
                                    onEditSnippetClick = onEditSnippetClick,
                                    onDeleteSnippetClick = onDeleteSnippetClick,
                                )
                            }
                        }
                    }
                }
                is UiResult.Idle -> {
                    // While idle, placeholders fill the width (Dp.Infinity) at 100 dp tall, with
                    // the same 16 dp spacing as the real list.
                    LoadingPlaceholderList(
                        itemSize = DpSize(Dp.Infinity, 100.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                    )
                }
                is UiResult.Failure -> {
                    // On failure a centered action button calls loadSnippets again to retry.
                    TextActionButton(
                        modifier = Modifier.align(Alignment.Center),
                        onAction = { snippetsViewModel.loadSnippets() },
                    )
                }
                else -> {}
            }
        }

        // The add button is 75% of the column width with 24 dp above and below, and it stays
        // visible in every UI state.
        Button(
            onClick = onAddSnippetClicked,
            modifier = Modifier
                .fillMaxWidth(0.75f)
                .padding(vertical = 24.dp),
            elevation = ButtonDefaults.elevation(defaultElevation = 1.dp),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.blue),
            contentPadding = PaddingValues(horizontal = 1.dp, vertical = 16.dp),
        ) {
            Text(text = stringResource(R.string.add_snippet))
        }
    }
}
