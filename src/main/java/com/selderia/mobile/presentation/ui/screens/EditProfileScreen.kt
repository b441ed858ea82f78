/*
 * Builds the profile editing screen: a modal bottom sheet offers gallery, camera and delete
 * actions around a scaffold that shows the profile form. A picked or captured image goes into
 * imageUri and is decoded into bitmap during composition. Both values, together with the
 * save-button flag, are handed to ProfileScreenContent. One coroutine collects
 * profileViewModel.eventsFlow and turns each event into a snackbar or into navigation to the
 * profile route. A confirm dialog appears only while dialogState holds DELETE_PROFILE_PICTURE, and
 * the sheet's delete action is given that same state holder.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.material.MaterialTheme
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel as viewModel
import androidx.navigation.NavHostController
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.dialog.ConfirmDialog
import com.selderia.mobile.presentation.ui.composables.fundamental.bottomsheet.BottomSheetContent
import com.selderia.mobile.presentation.ui.composables.fundamental.bottomsheet.BottomSheetData
import com.selderia.mobile.presentation.ui.composables.fundamental.bottomsheet.BottomSheetAction
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Image
import androidx.compose.material.icons.outlined.PhotoCamera
import com.selderia.mobile.presentation.ui.composables.fundamental.disposableeffects.LifecycleDisposableEffect
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.ui.theme.AppColors
import com.selderia.mobile.presentation.viewmodels.ProfileViewModel
import com.selderia.mobile.presentation.viewmodels.ViewEffect
import com.selderia.mobile.presentation.viewmodels.profile.EditProfileEventViewModel

/**
 * Both view models default to Hilt-provided instances, so callers normally pass only the
 * navigation controller.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
@Suppress("LongMethod")
fun EditProfileScreen(navHostController: NavHostController, profileViewModel: ProfileViewModel = viewModel(), editProfileEventViewModel: EditProfileEventViewModel = viewModel()) {
    val scaffoldState = rememberScaffoldState()
    // The sheet starts hidden, and this one state object is shared by the layout, the sheet's
    // dismiss action and ProfileScreenContent.
    val bottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // remember keeps these holders across recompositions but not across configuration changes, so
    // a picked image and the dialog state reset when the activity is recreated.
    val dialogState = remember { mutableStateOf(ProfileDialogState.NONE) }
    val imageUri: MutableState<Uri?> = remember { mutableStateOf(null) }
    val bitmap: MutableState<Bitmap?> = remember { mutableStateOf(null) }

    // Keyed on the flow, so collection restarts only if eventsFlow becomes a different instance.
    // showSnackbar suspends until the snackbar is dismissed, so events are handled one after
    // another and later ones wait.
    LaunchedEffect(profileViewModel.eventsFlow) {
        profileViewModel.eventsFlow.collect {
            when (it) {
                is ViewEffect.ViewProfileError -> {
                    scaffoldState.snackbarHostState.showSnackbar(it.message)
                }
                is ViewEffect.Dismissed -> {
                    // After a successful save the screen navigates to the profile route and then
                    // posts ShowSnackBar back to the view model. This when has no branch for
                    // ShowSnackBar, so here it falls into else.
                    navHostController.navigate(NavigationRoutes.ProfileRoute.route)
                    profileViewModel.onEvent(ViewEffect.ShowSnackBar("Profile updated successfully"))
                }
                is ViewEffect.ShowError -> {
                    // A non-null message wins; otherwise the string resource id is resolved
                    // through the context.
                    val errorText = it.message ?: context.getString(it.errorMessageId)
                    scaffoldState.snackbarHostState.showSnackbar(errorText)
                }
                else -> {}
            }
        }
    }

    // True when any text input differs from its stored value or an image has been picked. For
    // example, stored first name "Ann" with input "Anna" enables Save even if nothing else
    // changed.
    val isSaveBtnEnabled: Boolean = profileViewModel.firstNameInputState.value != profileViewModel.firstNameState.value ||
        profileViewModel.lastNameState.value != profileViewModel.lastNameInputState.value ||
        imageUri.value != null ||
        profileViewModel.emailState.value != profileViewModel.emailInputState.value

    val pickPhotoLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                Log.d("PhotoPicker", "Selected URI: $uri")
                imageUri.value = uri
            } else {
                Log.d("PhotoPicker", "No media selected")
            }
        }

    val startForProfileImageResult =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            val resultCode = activityResult.resultCode
            val data = activityResult.data
            // Only RESULT_OK touches the image; if that result carries no Intent or no data uri,
            // data?.data is null and imageUri is cleared.
            if (resultCode == Activity.RESULT_OK) {
                imageUri.value = data?.data
            }
        }

    // Runs on every recomposition while imageUri is set, so the image is decoded again each time.
    // ImageDecoder exists only from API 28, so older devices fall back to MediaStore getBitmap.
    imageUri.value?.let { uri ->
        if (Build.VERSION.SDK_INT < 28) {
            bitmap.value = MediaStore.Images.Media
                .getBitmap(context.contentResolver, uri)
        } else {
            val source = ImageDecoder
                .createSource(context.contentResolver, uri)
            bitmap.value = ImageDecoder.decodeBitmap(source)
        }
    }

    // Dismiss and cancel reset the state to NONE, while the positive button calls
    // deleteProfilePicture on the view model.
    if (dialogState.value == ProfileDialogState.DELETE_PROFILE_PICTURE) {
        ConfirmDialog(
            onDismiss = {
                dialogState.value = ProfileDialogState.NONE
            },
            title = stringResource(id = R.string.i_dont_want_picture),
            phrase = stringResource(id = R.string.keep_your_photo_sharp_not_dull),
            positiveText = stringResource(id = R.string.delete),
            negativeText = stringResource(id = R.string.cancel),
            positiveAction = {
                profileViewModel.deleteProfilePicture()
            },
            negativeAction = {
                dialogState.value = ProfileDialogState.NONE
            },
            positiveColor = AppColors.blueLight,
            negativeColor = AppColors.dismissButtonColor,
        )
    }

    LifecycleDisposableEffect(Unit, editProfileEventViewModel)

    // The three sheet actions are function objects built from the launchers and state above. The
    // delete action receives the same bitmap, imageUri and dialogState holders that the screen
    // reads.
    ModalBottomSheetLayout(
        sheetContent = {
            BottomSheetContent(
                bottomSheetData = BottomSheetData(
                    title = stringResource(id = R.string.profile_photo),
                    actions =
                    listOf(
                        BottomSheetAction(
                            icon = Icons.Outlined.Image,
                            text = stringResource(id = R.string.upload_photo),
                            onClick = LaunchMediaPickerAction(pickPhotoLauncher),
                        ),
                        BottomSheetAction(
                            icon = Icons.Outlined.PhotoCamera,
                            text = stringResource(id = R.string.take_photo),
                            onClick = CameraLaunchAction(
                                context,
                                startForProfileImageResult,
                            ),
                        ),
                        BottomSheetAction(
                            icon = Icons.Outlined.Delete,
                            text = stringResource(id = R.string.delete),
                            onClick = ProfilePictureDeleteAction(
                                bitmap,
                                profileViewModel,
                                dialogState,
                                imageUri,
                            ),
                        ),
                    ),
                ),
                onDismiss = ShowBottomSheetAction(
                    coroutineScope = coroutineScope,
                    bottomSheetState = bottomSheetState,
                ),
            )
        },
        sheetState = bottomSheetState,
        sheetShape = RoundedCornerShape(12.dp),
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
        sheetContentColor = MaterialTheme.colors.surface,
        content = {
            Scaffold(
                scaffoldState = scaffoldState,
            ) {
                // ProfileScreenContent returns a function of the Scaffold's padding, which is
                // called right away with it.
                ProfileScreenContent(
                    profileViewModel,
                    navHostController,
                    isSaveBtnEnabled,
                    imageUri,
                    bitmap,
                    coroutineScope,
                    bottomSheetState,
                )(it)
            }
        },
    )
}
