/*
 * Builds a share-text screen: a Scaffold with a top bar and a body, wrapped in a modal bottom
 * sheet whose content is chosen by the sheet type held in NewMessageViewModel. The view model owns
 * both the sheet state and that type, so the UI reads them and asks the view model to change them.
 * When the sheet settles hidden, an effect resets the type to LoadingState, and the placeholder is
 * shown until a new type is set. Two collectors turn view-model events into snackbars or
 * navigation, and phone channels are loaded once on entry. Snippet form state lives in
 * SnippetsViewModel and is reset when a sheet showing it is hidden or dismissed.
 */
package com.selderia.mobile.presentation.ui.screens.utilitysreens

import android.util.Log
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.utilitysreens.BottomSheetContainer
import com.selderia.mobile.presentation.ui.screens.loadUserPhoneChannels
import com.selderia.mobile.presentation.ui.screens.selectChannelFromContact
import com.selderia.mobile.presentation.ui.screens.unselectChannelFromContact
import com.selderia.mobile.presentation.ui.composables.fundamental.disposableeffects.LifecycleDisposableEffect
import com.selderia.mobile.presentation.ui.composables.schedulemessages.ScheduleCustomTimeSheet
import com.selderia.mobile.presentation.ui.composables.schedulemessages.ScheduleMessageBottomSheet
import com.selderia.mobile.presentation.ui.screens.utilitysreens.ContactSelectionSheet
import com.selderia.mobile.presentation.ui.screens.ScreenState
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationState2
import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel
import com.selderia.mobile.presentation.viewmodels.snippets.SnippetsViewEvent
import com.selderia.mobile.presentation.viewmodels.snippets.SnippetsViewModel
import kotlinx.coroutines.launch

/**
 * The opt-in covers the experimental Material APIs used here, such as ModalBottomSheetLayout and
 * ModalBottomSheetValue. Both view models default to hiltViewModel(), so a caller normally passes
 * only the NavHostController.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ShareTextScreen(
    navHostController: NavHostController,
    newMessageViewModel: NewMessageViewModel = hiltViewModel(),
    snippetsViewModel: SnippetsViewModel = hiltViewModel(),
) {
    // messageStateFlow is a Compose MutableState: reading its value here subscribes the screen, so
    // it recomposes when a new message is set.
    val message = newMessageViewModel.messageStateFlow.value
    val context = LocalContext.current
    // Starts false and is remembered across recompositions. It is handed to the body as
    // openSubmitCustomTIme, so code there can flip it for this screen instance.
    val exposed = remember { mutableStateOf(false) }

    // the sheet state is owned by the view model
    val sheetState = newMessageViewModel.bottomSheetStateFlow.value
    // Tied to this composition, so coroutines launched through it from the top bar and schedule
    // handlers are cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    // Held at screen level and passed to the body as scrollSnippetsPanel.
    val scrollState: ScrollState = rememberScrollState()
    // Its snackbarHostState is where both event collectors below show their errors.
    val scaffoldState: ScaffoldState = rememberScaffoldState()
    // Hide keyboard
    val keyboardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current
    // Used by the Hidden effect below and also passed into ShareTextContentComposable; clearing
    // focus takes it off the text field.
    val focusManager: FocusManager = LocalFocusManager.current

    // final handle state modal.
    LaunchedEffect(sheetState.currentValue) {
        // Keyed on currentValue, so this effect restarts each time the sheet settles in a new
        // value, including on first composition; only the Hidden value does any work.
        if (sheetState.currentValue == ModalBottomSheetValue.Hidden) {
            // The type read at hide time decides the cleanup. IdleState shows the share-text form
            // and RefreshingState shows the snippets panel, and only these two reset the snippet
            // form.
            val currentState = newMessageViewModel.bottomSheetTypeStateFlow.value
            if (currentState is ScreenState.IdleState || currentState == ScreenState.RefreshingState) {
                snippetsViewModel.resetForm()
                // hide keyboard
                focusManager.clearFocus()
            }
            // Runs on every hide. For example, closing the schedule sheet (EmptyState) skips the
            // form reset but still moves to LoadingState, which falls to the else branch and
            // renders the 1 dp Spacer.
            newMessageViewModel.setBottomSheetType(ScreenState.LoadingState)
        }
    }

    // With a constant key, collection starts once and runs for as long as the screen stays
    // composed. showSnackbar suspends until the snackbar is dismissed, so a second ErrorState is
    // handled only after the first snackbar goes.
    LaunchedEffect(key1 = true) { // new message listener error and success
        newMessageViewModel.eventFlow.collect { event ->
            when (event) {
                is ConversationState2.ErrorState -> {
                    // The keyboard is hidden before the snackbar is shown. When keyboardController
                    // is null, nothing is hidden.
                    keyboardController?.hide()
                    scaffoldState.snackbarHostState.showSnackbar(
                        message = event.message,
                    )
                }

                is ConversationState2.ClearedState -> {
                    // ClearedState is the success path: it is logged, and the screen then leaves
                    // for the main graph.
                    Log.d("myLog", " NewMessageScreen Success")
                    navHostController.navigate("main_graph_route") {
                        // launchSingleTop keeps a second copy of the destination from being pushed
                        // if it is already on top of the back stack.
                        launchSingleTop = true
                    }
                }
            }
        }
    }

    // Keyed on the flow instance, so the collector restarts only if the view model exposes a
    // different flow.
    LaunchedEffect(key1 = snippetsViewModel.eventFlow) { // snippets listener error
        snippetsViewModel.eventFlow.collect { event ->
            when (event) {
                is SnippetsViewEvent.ErrorEvent -> {
                    // errorMessageId is a string resource id, resolved with the current context.
                    // Every other event type is ignored by this collector.
                    scaffoldState.snackbarHostState.showSnackbar(
                        message = context.getString(event.errorMessageId),
                    )
                }
                else -> {}
            }
        }
    }

    LaunchedEffect(key1 = true) {
        // Runs once when the screen enters composition and is not repeated on recomposition.
        newMessageViewModel.loadUserPhoneChannels()
    }

    // Back presses are intercepted only while the sheet is visible, and they hide it through the
    // view model. With the sheet closed, back falls through to normal navigation.
    BackHandler(enabled = sheetState.isVisible) {
        // Hiding goes through the view model because it owns sheetState.
        newMessageViewModel.hideBottomSheetType()
    }

    // Handle lifecycle events
    LifecycleDisposableEffect(Unit, newMessageViewModel)

    // The sheet body is picked from the type: SuccessState shows contact selection,
    // RefreshingState the snippets panel, IdleState the share-text form, EmptyState the schedule
    // sheet, ErrorState the custom time sheet, and any other type a placeholder.
    ModalBottomSheetLayout(
        sheetState = sheetState,
        modifier = Modifier.statusBarsPadding(),
        sheetContent = {
            when (newMessageViewModel.bottomSheetTypeStateFlow.value) {
                is ScreenState.SuccessState -> {
                    // Contact selection sheet
                    ContactSelectionSheet(
                        modifier = Modifier.fillMaxSize().navigationBarsPadding(),
                        newMessageViewModel.selectableContactsList,
                        newMessageViewModel::selectContact,
                        newMessageViewModel::unselectContact,
                        newMessageViewModel::selectChannelFromContact,
                        newMessageViewModel::unselectChannelFromContact,
                        { text: String -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show() },
                        { newMessageViewModel.clearNewMessage() },
                        { newMessageViewModel.hideBottomSheetType() },
                    )
                }

                is ScreenState.RefreshingState -> {
                    // fillMaxHeight(0.7f) limits the snippets panel to 70 percent of the available
                    // height.
                    BottomSheetContainer(
                        modifier = Modifier.navigationBarsPadding().fillMaxWidth().fillMaxHeight(0.7f),
                    ) {
                        // Receives both view models, so picking a snippet can act on the new
                        // message.
                        SnippetsPanelComposable(snippetsViewModel, newMessageViewModel)
                    }
                }

                is ScreenState.IdleState -> {
                    // imePadding keeps the form above the keyboard. onDismiss performs the same
                    // form reset as the Hidden effect, then asks the view model to hide the sheet.
                    BottomSheetContainer(
                        modifier = Modifier.navigationBarsPadding().imePadding(),
                        onDismiss = {
                            snippetsViewModel.resetForm()
                            newMessageViewModel.hideBottomSheetType()
                        },
                    ) {
                        // Gets the screen's focusManager so the form can clear focus itself.
                        ShareTextContentComposable(snippetsViewModel, focusManager, newMessageViewModel)
                    }
                }

                is ScreenState.EmptyState -> {
                    // Schedule message
                    ScheduleMessageBottomSheet(
                        modifier = Modifier.navigationBarsPadding(),
                        scheduleMessage = ShareSheetSelectionHandler(newMessageViewModel, scope, sheetState),
                        showCustomTimeBottomSheet = NewMessageDismissAction(newMessageViewModel),
                    )
                }

                is ScreenState.ErrorState -> {
                    // Schedule Custom Time
                    ScheduleCustomTimeSheet(
                        modifier = Modifier.navigationBarsPadding(),
                        customTimeState = newMessageViewModel.scheduleCustomTimeFlow,
                        scheduleMessage = ScheduleTimeSelected(newMessageViewModel, scope, sheetState),
                        onDaySelected = newMessageViewModel::setScheduleDate,
                        onTimeSelected = newMessageViewModel::setScheduleTime,
                    )
                }

                else -> {
                    // placeholder content
                    Spacer(modifier = Modifier.height(1.dp))
                }
            }
        },
        content = {
            Scaffold(
                modifier = Modifier.fillMaxSize().systemBarsPadding(),
                topBar = {
                    ShareTextTopBar(
                        navController = navHostController,
                        newMessageViewModel = newMessageViewModel,
                        coroutineScope = scope,
                        keyboardController = keyboardController,
                    )
                },
            ) {
                // The body gets the current message, the screen-level scroll state and the exposed
                // flag, so these persist while sheets open and close over it.
                ShareSheetSelectionHandler(
                    newMessageViewModel = newMessageViewModel,
                    newMessageState = message,
                    scrollSnippetsPanel = scrollState,
                    openSubmitCustomTIme = exposed,
                    snippetsViewModel = snippetsViewModel,
                )
            }
        },
    )
}
