/*
 * Builds the edit-contact screen. It reads a contact and a from-conversation flag from the
 * previous back-stack entry, asks AddContactViewModel to fill its fields from that contact, and
 * collects the view model's import states through ContactUpdateCollector so that a finished or
 * failed update is acted on. A picked image URI is decoded into a bitmap during composition,
 * dialogState picks which confirmation dialog is drawn, and a modal bottom sheet of picture
 * actions wraps a scaffold holding the top bar and the content. ContactActionButton draws a
 * full-width tinted button with an icon and a label.
 */
package com.selderia.mobile.presentation.ui.screens.contact

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.contact.ContactBottomSheetData as BottomSheetData
import com.selderia.mobile.presentation.ui.screens.contact.ContactBottomSheetItem as BottomSheetItem
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Image
import androidx.compose.material.icons.outlined.PhotoCamera
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.dialog.ConfirmDialog
import com.selderia.mobile.presentation.ui.composables.dialog.showConfirmDialog
import com.selderia.mobile.presentation.ui.composables.fundamental.bottomsheet.BottomSheetContent
import com.selderia.mobile.presentation.ui.composables.fundamental.disposableeffects.LifecycleDisposableEffect
import com.selderia.mobile.presentation.ui.composables.shared.LogoImage
import com.selderia.mobile.presentation.viewmodels.contacts.AddContactViewModel
import com.selderia.mobile.presentation.viewmodels.contacts.EditContactEventsViewModel
import com.selderia.mobile.presentation.viewmodels.home.HomeViewModel
import contact.dto.ContactDetails

@Composable
fun EditContactScreen(
    navHostController: NavHostController,
    homeViewModel: HomeViewModel?,
    addContactViewModel: AddContactViewModel = hiltViewModel(),
    editContactEventsViewModel: EditContactEventsViewModel = hiltViewModel()
) {
    val scaffoldState = rememberScaffoldState()
    val bottomSheetState =
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    // This is null when there is no previous entry or nothing is stored under this key; confirming
    // the delete-picture or block dialogs then does nothing.
    val contactDetails = navHostController.previousBackStackEntry?.savedStateHandle?.get<ContactDetails>(
        "contactDetails"
    )
    // Defaults to false when the key is missing, so a finished update then navigates to the main
    // route instead of popping back.
    val isFromConversation =
        navHostController.previousBackStackEntry?.savedStateHandle?.get<Boolean>("from conversation")
            ?: false
    // Selects which confirm dialog is drawn; NONE, and any value not handled below, draws none.
    val dialogState = remember { mutableStateOf(DialogState.NONE) }
    // Set only when the launched activity returns RESULT_OK; a result carrying no data sets it
    // back to null.
    val imageUri = remember { mutableStateOf<Uri?>(null) }
    val bitmap = remember {
        mutableStateOf<Bitmap?>(null)
    }
    val context = LocalContext.current

    // This scope is cancelled when the screen leaves composition; it is passed to the sheet's
    // dismiss handler and to the content.
    val coroutineScope = rememberCoroutineScope()

    val exposed = remember {
        mutableStateOf(false)
    }

    // This one launcher is handed to two bottom-sheet items, so any result it delivers ends up in
    // imageUri.
    val startForResult =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                imageUri.value = result.data?.data
            }
        }

    // Keyed on a constant, so it runs once when the screen enters composition and not on
    // recomposition; contactDetails may be null here.
    LaunchedEffect(true) {
        addContactViewModel.populateFromContact(contactDetails)
    }

    // Keyed on the flow that importState() returns; if a later recomposition gets a different flow
    // instance, the old collection is cancelled and a new one starts. Otherwise collection lasts
    // as long as the screen stays in composition.
    LaunchedEffect(addContactViewModel.importState()) {
        addContactViewModel.importState().collect(
            ContactUpdateCollector(
                scaffoldState, homeViewModel, isFromConversation, navHostController
            )
        )
    }

    // This runs in the composable body, so the image is decoded again on every recomposition while
    // a URI is set. Devices below API 28 use the older MediaStore call because ImageDecoder was
    // added in API 28.
    imageUri.value?.let { uri ->
        if (Build.VERSION.SDK_INT < 28) {
            bitmap.value = MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
        } else {
            val source = ImageDecoder.createSource(context.contentResolver, uri)
            bitmap.value = ImageDecoder.decodeBitmap(source)
        }
    }

    val scrollState = rememberScrollState()

    when (dialogState.value) {
        DialogState.DISCARD_CHANGES -> {
            // Confirming leaves the screen by popping the back stack; cancelling or dismissing
            // sets dialogState back to NONE.
            ConfirmDialog(onDismiss = { dialogState.value = DialogState.NONE },
                title = stringResource(R.string.discard_changes),
                message = stringResource(R.string.do_you_want_to_discard_changes),
                confirmText = stringResource(R.string.discard),
                dismissText = stringResource(R.string.cancel),
                onConfirm = {
                    navHostController.popBackStack()
                },
                onCancel = {
                    dialogState.value = DialogState.NONE
                })
        }

        DialogState.DELETE_CONTACT_AVATAR -> {
            // On confirm the view model deletes the picture for the contact's id; when
            // contactDetails is null the lambda returns early and nothing is deleted.
            showConfirmDialog(onDismiss = { dialogState.value = DialogState.NONE },
                title = stringResource(R.string.delete_contact_picture),
                message = stringResource(R.string.are_you_sure_you_want_to_delete_this_contact_picture),
                confirmText = stringResource(R.string.delete),
                dismissText = stringResource(R.string.cancel),
                onConfirm = {
                    addContactViewModel.deleteContactPicture(contactDetails?.getContactId() ?: return@showConfirmDialog)
                },
                onCancel = {
                    dialogState.value = DialogState.NONE
                })
        }

        DialogState.BLOCK_CONTACT -> {
            // Same pattern as the picture dialog: with no contactDetails, confirming returns
            // early; otherwise the view model blocks the contact by its id.
            showConfirmDialog(onDismiss = { dialogState.value = DialogState.NONE },
                title = stringResource(R.string.block_contact_alert),
                message = stringResource(R.string.block_contact_description),
                confirmText = stringResource(R.string.block_contact),
                dismissText = stringResource(R.string.cancel),
                onConfirm = {
                    addContactViewModel.blockContact(contactDetails?.getContactId() ?: return@showConfirmDialog)
                },
                onCancel = {
                    dialogState.value = DialogState.NONE
                })
        }

        else -> {
        }
    }

    LifecycleDisposableEffect(Unit, editContactEventsViewModel)
    // The sheet starts Hidden. coroutineScope and bottomSheetState are passed both to the dismiss
    // handler and to EditContactContent, because changing a ModalBottomSheetState is done through
    // suspending calls. The delete item also receives bitmap, dialogState and imageUri together
    // with the view model.
    ModalBottomSheetLayout(
        sheetContent = {
            BottomSheetContent(
                data = BottomSheetData(title = stringResource(R.string.contact_picture), items = listOf(
                    BottomSheetItem(
                        icon = Icons.Outlined.Image,
                        title = stringResource(R.string.show_on_lock_screen),
                        onClick = ShowOnLockScreenHelper(context, startForResult),
                    ),
                    BottomSheetItem(
                        icon = Icons.Outlined.PhotoCamera,
                        title = stringResource(R.string.cme_action_camera_image_title),
                        onClick = CameraScanLauncher(context, startForResult),
                    ),
                    BottomSheetItem(
                        icon = Icons.Outlined.Delete,
                        title = stringResource(R.string.delete),
                        onClick = ClearAvatarAction(bitmap, addContactViewModel, dialogState, imageUri),
                    )
                )),
                onDismiss = HideBottomSheetLauncher(coroutineScope, bottomSheetState)
            )
        },
        sheetState = bottomSheetState,
        sheetShape = RoundedCornerShape(12.dp),
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
        sheetContentColor = MaterialTheme.colors.onSurface
    ) {
        // Box stacks its children in order, so the logo is drawn first and the transparent
        // Scaffold over it; the logo shows through behind the top bar.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.background, RectangleShape)
        ) {
            LogoImage(
                Modifier
                    .fillMaxWidth()
                    .height(200.dp)
                    .padding(bottom = 41.dp)
            )
            // Padding for the navigation bar and the on-screen keyboard keeps the content above
            // both. This scaffoldState is the same one the import collector uses for error
            // snackbars.
            Scaffold(
                modifier = Modifier.navigationBarsPadding().imePadding(),
                scaffoldState = scaffoldState,
                topBar = {
                    EditContactTopBar(dialogState, contactDetails, imageUri, addContactViewModel)
                },
                backgroundColor = Color.Transparent
            ) {
                // EditContactContent gets the same bitmap state that the image-URI decoding writes
                // to, so a newly picked picture reaches the content on the next recomposition.
                EditContactContent(
                    addContactViewModel, scrollState, bitmap, coroutineScope, bottomSheetState,
                    dialogState, contactDetails, exposed
                )
            }
        }
    }
}

/**
 * Full-width button with no elevation, a faint onBackground tint at 5% alpha and a caller-chosen
 * content color; when enabled is false, onClick is not fired.
 */
@Composable
fun ContactActionButton(
    actionTitle: String,
    icon: ImageVector,
    contentColor: Color,
    onClick: () -> Unit,
    enabled: Boolean
) {
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 16.dp),
        enabled = enabled,
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        shape = MaterialTheme.shapes.small,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.onBackground.copy(alpha = 0.05f),
            contentColor = contentColor
        ),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // The content description is the fixed text "block", whatever icon or title is passed
            // in.
            Icon(
                imageVector = icon,
                "block",
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = actionTitle,
                style = MaterialTheme.typography.button
            )
        }
    }

}
