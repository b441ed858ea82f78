/*
 * Builds the new-message screen: a scaffold with a top bar and body, wrapped in a modal bottom
 * sheet whose content switches on the view model's bottom-sheet type. The view model owns both the
 * sheet state and the sheet type. Effects here reset the type to HiddenState whenever the sheet
 * settles closed, and react to one-off events by leaving the screen or showing a snackbar. Contact
 * and channel selection callbacks are passed straight through to the view model. SelectableChip
 * draws one tappable name with an optional remove button.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import android.util.Log
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.selderia.mobile.presentation.ui.composables.contacts.ContactList
import com.selderia.mobile.presentation.ui.composables.fundamental.bottomsheet.ModalBottomSheet
import com.selderia.mobile.presentation.ui.composables.fundamental.disposableeffects.LifecycleDisposableEffect
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationState2
import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel
import com.selderia.mobile.presentation.viewmodels.conversation.SelectableContact
import com.selderia.mobile.presentation.viewmodels.snippets.SnippetsViewModel

/**
 * Entry composable for the screen; both view models default to Hilt-provided instances, so callers
 * normally pass only the navigation controller.
 */
@ExperimentalPermissionsApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalAnimationApi
@Composable
fun NewMessageScreen(
    navHostController: NavHostController,
    newMessageViewModel: NewMessageViewModel = hiltViewModel(),
    snippetsViewModel: SnippetsViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val scaffoldState = rememberScaffoldState()
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // The sheet state object comes from the view model, so hide and show calls made there drive
    // the same sheet this layout renders and the effects below watch.
    val sheetState = newMessageViewModel.bottomSheetStateFlow.value
    val scope = rememberCoroutineScope()
    val scrollState = rememberScrollState()

    // Remembered here and handed down to the body, so these flags keep their values when the body
    // recomposes.
    val exposed: MutableState<Boolean> = remember { mutableStateOf(false) }
    val isSearchedFocused: MutableState<Boolean> = remember { mutableStateOf(false) }

    // Re-runs each time the sheet's current value changes, but only acts once it is Hidden. For
    // example, closing a snippets sheet in IdleState resets the snippet form and clears focus,
    // then the type becomes HiddenState and the sheet content falls to the spacer branch.
    LaunchedEffect(sheetState.currentValue) {
        if (sheetState.currentValue == ModalBottomSheetValue.Hidden) {
            when (newMessageViewModel.bottomSheetTypeStateFlow.value) {
                is ScreenState.IdleState, ScreenState.RefreshingState -> {
                    snippetsViewModel.resetForm()
                    focusManager.clearFocus()
                }
                else -> {}
            }
            // Runs for every type once hidden, so anything that opens the sheet again must set a
            // fresh type first.
            newMessageViewModel.setBottomSheetType(ScreenState.HiddenState)
        }
    }
    // Keyed on a constant, so it starts once for the life of the composition; collect never
    // returns, which is why the channel load sits in its own effect below rather than after this
    // loop.
    LaunchedEffect(key1 = true) {
        newMessageViewModel.eventFlow.collect { event ->
            when (event) {
                is ConversationState2.ClearedState -> {
                    // ClearedState is taken as success: the screen pops itself off the back stack.
                    Log.d("myLog", " NewMessageScreen Success")
                    navHostController.popBackStack()
                }
                is ConversationState2.ErrorState ->
                {
                    // Hides the keyboard before the snackbar; showSnackbar suspends until the
                    // snackbar is dismissed, so later events wait in the flow until then.
                    keyboardController?.hide()
                    scaffoldState.snackbarHostState.showSnackbar(event.message)
                }
            }
        }
    }
    LaunchedEffect(key1 = true) {
        // Loads the user's phone channels once, on first composition.
        newMessageViewModel.loadUserPhoneChannels()
    }

    // Back presses are intercepted only while the sheet is visible; they close it through the view
    // model instead of leaving the screen.
    BackHandler(sheetState.isVisible) { newMessageViewModel.hideBottomSheetType() }
    LifecycleDisposableEffect(Unit, newMessageViewModel)

    // Status bar padding on the layout keeps the sheet and the screen below the status bar; the
    // sheet content is picked from the current sheet type on each recomposition.
    ModalBottomSheetLayout(modifier = Modifier.statusBarsPadding(), sheetState = sheetState, sheetContent = {
        when (newMessageViewModel.bottomSheetTypeStateFlow.value) {
            is ScreenState.SuccessState -> {
                // Full-height contact picker. Close and done both just hide the sheet, because
                // every selection has already gone to the view model through the per-item
                // callbacks.
                NewMessageContactSelection(modifier = Modifier.fillMaxSize().navigationBarsPadding(), selectableContactList = newMessageViewModel.selectableContactsList, onSelectContact = newMessageViewModel::selectContact, onUnselectContact = newMessageViewModel::unselectContact, onSelectChannel = newMessageViewModel::selectChannelFromContact, onUnselectChannel = newMessageViewModel::unselectChannelFromContact, onBlockedContactSelected = {
                    Toast.makeText(context, "", Toast.LENGTH_SHORT).show()
                }, hideSheet = {
                    newMessageViewModel.hideBottomSheetType()
                }, done = {
                    newMessageViewModel.hideBottomSheetType()
                })
            }
            is ScreenState.RefreshingState -> {
                // Refreshing state shows snippet settings in a sheet capped at 70 percent of the
                // available height.
                ModalBottomSheet(
                    modifier = Modifier.navigationBarsPadding()
                        .fillMaxWidth()
                        .fillMaxHeight(0.70f),
                    content = {
                        SnippetsSettingsContent(
                            snippetsViewModel, newMessageViewModel
                        )
                    }
                )
            }
            is ScreenState.IdleState -> {
                // Idle state shows the snippet sheet with IME padding so it rises above the
                // keyboard; its own back handling also resets the snippet form.
                ModalBottomSheet(
                    modifier = Modifier.navigationBarsPadding().imePadding(),
                    onBackPressed = {
                        snippetsViewModel.resetForm()
                    },
                    content = SnippetsContentLambda(snippetsViewModel, focusManager, newMessageViewModel)
                )
            }
            else -> {
                // Any other type, including HiddenState, renders only a 1 dp spacer.
                Spacer(modifier = Modifier.height(1.dp))
            }
        }
    }
    ) {
        // The scaffold is the sheet layout's main content, so an open sheet covers both the top
        // bar and the body.
        Scaffold(
            modifier = Modifier.fillMaxSize().navigationBarsPadding().imePadding(),
            scaffoldState = scaffoldState,
            topBar = {
                NewMessageTopBar(navHostController, newMessageViewModel, scope, keyboardController)
            },
            content = {
                NewMessageScreenContent(
                    scrollState = scrollState,
                    newMessageViewModel = newMessageViewModel,
                    exposed = exposed,
                    isSearchedFocused = isSearchedFocused)
            }
        )
    }
}


/**
 * Stateless picker: the contact list and every selection change come from the caller, and nothing
 * is stored here.
 */
@ExperimentalAnimationApi
@Composable
fun NewMessageContactSelection(
    modifier: Modifier = Modifier,
    selectableContactList: List<SelectableContact>,
    onSelectContact: (SelectableContact) -> Unit,
    onUnselectContact: (SelectableContact) -> Unit,
    onSelectChannel: (SelectableContact, String, Int) -> Unit,
    onUnselectChannel: (SelectableContact, String, Int) -> Unit,
    onBlockedContactSelected: () -> Unit,
    hideSheet: () -> Unit,
    done: () -> Unit
) {
    Column(modifier = modifier) {
        // Top bar in the background colour; the navigation icon calls hideSheet and the action
        // calls done.
        TopAppBar(
            title = {},
            navigationIcon = {
                IconButton(onClick = hideSheet) {}
            },
            actions = {
                TextButton(onClick = done) {}
            },
            backgroundColor = MaterialTheme.colors.background
        )
        // The list and the callbacks are forwarded unchanged; the channel callbacks carry the
        // contact plus a String and an Int exactly as ContactList supplies them.
        ContactList(
            modifier = Modifier.padding(horizontal = 8.dp),
            selectableContactList = selectableContactList,
            onSelectContact = onSelectContact,
            onUnselectContact = onUnselectContact,
            onSelectChannel = onSelectChannel,
            onUnselectChannel = onUnselectChannel,
            onBlockedContactSelected = onBlockedContactSelected
        )
    }
}

/**
 * Chip showing one name, optionally with a remove button; taps on the chip and on the remove
 * button go to separate callbacks.
 */
@Composable
fun SelectableChip(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    name: String,
    removable: Boolean,
    onRemove: () -> Unit = {},
) {
    // Modifier order matters here. Clickable comes first, so the touch area includes the outer 5
    // dp padding. That padding sits outside the background, leaving a 5 dp gap around the coloured
    // shape, and the 10 dp padding after the background spaces the content inside it.
    Row(
        modifier = modifier
            .clickable { onClick() }
            .padding(horizontal = 5.dp, vertical = 5.dp)
            .background(Color(0xFFE1E8FF), MaterialTheme.shapes.medium)
            .padding(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Long names are truncated to one line with an ellipsis, because soft wrap is off and
        // maxLines is 1.
        Text(
            text = buildAnnotatedString {
                // The span uses overline metrics in the primary colour with an underline, and
                // inside it this overrides the caption style given to the Text.
                withStyle(
                    MaterialTheme.typography.overline.toSpanStyle()
                        .copy(color = MaterialTheme.colors.primary, textDecoration = TextDecoration.Underline)
                ) {
                    append(name)
                }
            },
            modifier = Modifier.padding(horizontal = 5.dp),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = MaterialTheme.typography.caption
        )

        // The remove button is composed only for removable chips, so non-removable ones have no
        // extra width.
        if (removable) {
            IconButton(
                onClick = { onRemove() },
                modifier = Modifier.size(10.dp).padding(0.dp)
            ) {
            }
        }
    }
}
