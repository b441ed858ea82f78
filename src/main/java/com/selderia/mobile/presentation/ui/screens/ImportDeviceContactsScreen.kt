/*
 * Shows a screen for choosing device contacts to import, once the READ_CONTACTS permission is
 * granted. The view model supplies the selection, select-all and grouped contact states. The top
 * bar's actions and the list content both receive the same selection and select-all state objects,
 * so they stay in step. Upload outcomes arrive as events: a failure shows a snackbar, and a
 * success opens a dialog. Confirming that dialog sends a refresh flag back to the previous screen
 * and leaves this one.
 */
package com.selderia.mobile.presentation.ui.screens

import android.Manifest
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.dialog.IllustrationDialogPlain
import com.selderia.mobile.presentation.ui.composables.fundamental.disposableeffects.LifecycleDisposableEffect
import com.selderia.mobile.presentation.viewmodels.contacts.ImportDeviceContactsViewModel
import com.selderia.mobile.presentation.viewmodels.contacts.ContactsUploadState

private const val TAG = "ImportDeviceContactsScreen"

// Generate a list of 1000 random contact names, 8 characters each
private val allowedChars = ('A'..'Z') + ('a'..'z') + ('0'..'9')
private val contactsExample = (1..1000).map {
    (1..8).map { allowedChars.random() }.joinToString("")
}

/**
 * The opt-in is required because Accompanist's permission API, used by rememberPermissionState, is
 * marked experimental.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ImportDeviceContactsScreen(
    navHostController: NavHostController,
    importDeviceContactsViewModel: ImportDeviceContactsViewModel,
) {
    // The context is read here, in the composable scope, so the permission-denied content can use
    // it later.
    val context = LocalContext.current

    // Create a PermissionState instance to track and manage the permission status
    val contactsPermissionState = rememberPermissionState(Manifest.permission.READ_CONTACTS)

    // The query is remembered only for this composition and starts empty, so the first frame lists
    // every grouped contact.
    val searchInputState = remember { mutableStateOf("") }
    val selectedContactsState = importDeviceContactsViewModel.selectedContactsState
    val selectAllCheckboxState = importDeviceContactsViewModel.selectAllCheckboxState
    // Whitespace-only input counts as blank, so a query of "  " still shows the full
    // groupedContacts list rather than the filtered one.
    val groupedContactsListState = if (searchInputState.value.isBlank())
        importDeviceContactsViewModel.groupedContacts
    else
        importDeviceContactsViewModel.filteredGroupedContacts

    // Which dialog is shown, if any
    val importDeviceContactsScreenDialogsState = remember { mutableStateOf(ImportDialogState.NONE) }
    // The scaffold state is shared between the Scaffold and the event collector below, which uses
    // its snackbar host.
    val scaffoldState = rememberScaffoldState()

    // Keying on the events flow restarts collection only if the view model hands out a different
    // flow object. Collection is cancelled when the screen leaves composition.
    LaunchedEffect(importDeviceContactsViewModel.events) {
        importDeviceContactsViewModel.events.collect { events ->
            when (events) {
                is ContactsUploadState.ContactsUploadFailed -> {
                    // showSnackbar suspends until the snackbar is dismissed or times out, so later
                    // events wait in the collector until then.
                    scaffoldState.snackbarHostState.showSnackbar(events.message)
                }
                is ContactsUploadState.ContactsUploadSucceeded -> {
                    // Show the import success dialog
                    importDeviceContactsScreenDialogsState.value = ImportDialogState.IMPORT_SUCCESSFUL_DIALOG
                }
            }
        }
    }

    // The dialog is drawn while the state holds the success value, and confirming it navigates
    // away from this screen.
    if (importDeviceContactsScreenDialogsState.value == ImportDialogState.IMPORT_SUCCESSFUL_DIALOG) {
        IllustrationDialogPlain(
            onConfirm = {
                navHostController.apply {
                    // Pass result upon confirm
                    previousBackStackEntry?.savedStateHandle?.set("refresh_tasks_list_arg", true)
                    // The flag is written into the previous entry's saved state before popping, so it
                    // goes to the screen being returned to.
                    popBackStack()
                }
            },
            title = stringResource(id = R.string.import_successful_dialog_title),
            message = stringResource(id = R.string.import_successful_dialog_message),
        )
    }

    LifecycleDisposableEffect(Unit, importDeviceContactsViewModel)

    // Status and navigation bar padding keep the top bar and content clear of the system bars in a
    // full-size layout.
    Scaffold(
        modifier = Modifier.fillMaxSize().statusBarsPadding().navigationBarsPadding(),
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(
                title = ImportContactsContents.title,
                navigationIcon = { BackButtonContent(navHostController) },
                actions = { ImportContactsTopBar(
                    selectAllCheckboxState,
                    selectedContactsState,
                    importDeviceContactsViewModel,
                ).invoke(this) },
                backgroundColor = MaterialTheme.colors.background,
            )
        },
        content = {
            ContactsPermissionGate(
                contactsPermissionState = contactsPermissionState,
                rationale = { ContactsPermissionContent(contactsPermissionState) },
                permissionDenied = { PermissionDeniedContent(context) },
                content = ImportContactsContent(
                    importDeviceContactsViewModel = importDeviceContactsViewModel,
                    searchInputState = searchInputState,
                    selectAllCheckboxState = selectAllCheckboxState,
                    selectedContactsState = selectedContactsState,
                    groupedContactsListState = groupedContactsListState,
                ),
            )
        },
    )
}
