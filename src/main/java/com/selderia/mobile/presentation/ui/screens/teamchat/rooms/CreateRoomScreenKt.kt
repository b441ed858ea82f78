/*
 * Builds the screen for creating or editing a chat room, plus the MemberRow item used to list
 * members. CreateRoomScreen wires a modal bottom sheet that offers two ways to pick an avatar
 * image. Either launcher stores the returned URI and asks the view model to upload it, and the
 * screen then decodes that URI into a bitmap for RoomEditContent. One-shot events from the view
 * model's eventFlow go to CreateRoomEventCollector for navigation and toasts. The top bar and body
 * are delegated to RoomScreenContent and RoomEditContent.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat.rooms

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Image
import androidx.compose.material.icons.outlined.PhotoCamera
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.Avatar
import com.selderia.mobile.presentation.ui.screens.teamchat.rooms.BottomSheetContent
import com.selderia.mobile.presentation.ui.composables.fundamental.bottomsheet.BottomSheetData
import com.selderia.mobile.presentation.ui.composables.fundamental.bottomsheet.BottomSheetAction as BottomSheetItem
import com.selderia.mobile.presentation.viewmodels.teamchat.rooms.CreateRoomViewModel

@Composable
fun CreateRoomScreen(navController: NavHostController, model: CreateRoomViewModel = hiltViewModel()) {
    val context = LocalContext.current

    val isEditing = model.isEditing
    val isCreator = model.isCurrentUserCreator.value

    val scrollState = rememberScrollState()
    val modalBottomSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    val coroutineScope = rememberCoroutineScope()

    // For Image profile
    var imageUri by remember { mutableStateOf<Uri?>(null) }
    // Kept as a MutableState object rather than a delegated var, because the state holder itself
    // is passed to RoomEditContent.
    val bitmap = remember { mutableStateOf<Bitmap?>(null) }

    // Reads imageUri when it is called, so both result callbacks assign the new URI first. Calling
    // it before that assignment would upload the previous selection.
    fun onPickAvatar() = model.uploadRoomAvatar(imageUri)

    // Photo picker launcher
    val pickMedia = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) {
            Log.d("PhotoPicker", "Selected URI: $uri")
            imageUri = uri
            onPickAvatar()
        } else {
            Log.d("PhotoPicker", "No media selected")
        }
    }

    // Activity-result launcher for picking an image
    val startForResult = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // If the result intent is missing or carries no data, null is stored and passed to
            // uploadRoomAvatar.
            val fileUri = result.data?.data
            imageUri = fileUri
            onPickAvatar()
        }
    }

    // Decode the selected image into a bitmap
    imageUri?.let {
        // ImageDecoder exists only from API 28, so older devices use the MediaStore helper
        // instead. Decoding runs during composition each time this block sees a non-null imageUri.
        if (Build.VERSION.SDK_INT < 28) {
            bitmap.value = MediaStore.Images.Media.getBitmap(context.contentResolver, it)
        } else {
            val source = ImageDecoder.createSource(context.contentResolver, it)
            bitmap.value = ImageDecoder.decodeBitmap(source)
        }
    }

    // Keyed on the flow instance, so collection lasts while the screen stays composed and is
    // cancelled when it leaves. It restarts only if eventFlow yields a different flow.
    LaunchedEffect(model.eventFlow) {
        model.eventFlow.collect(CreateRoomEventCollector(navController, context))
    }

    // The first entry opens the system photo picker. The second hands context and the
    // activity-result launcher to ImageChooserLauncher. HideBottomSheetAction gets the same scope
    // and sheet state that the body receives.
    val sheetContent: @Composable ColumnScope.() -> Unit = {
        BottomSheetContent(
            data = BottomSheetData(
                stringResource(R.string.media_picker_bottom_sheet_title),
                listOf(
                    BottomSheetItem(Icons.Outlined.Image, stringResource(2131886703), PickMediaLauncher(pickMedia)),
                    BottomSheetItem(Icons.Outlined.PhotoCamera, stringResource(2131886837), ImageChooserLauncher(context, startForResult)),
                ),
            ),
            action = HideBottomSheetAction(coroutineScope, modalBottomSheetState),
        )
    }

    // The sheet starts hidden. Its surface is transparent with zero elevation, so only the
    // content's own background shows, shaped by 12 dp corners.
    ModalBottomSheetLayout(
        sheetContent = sheetContent,
        sheetState = modalBottomSheetState,
        sheetShape = RoundedCornerShape(12.dp),
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
        sheetContentColor = MaterialTheme.colors.onSurface,
    ) {
        // System-bar and IME padding keep the top bar and fields clear of the bars and the
        // keyboard. The Scaffold's inner padding is forwarded as RoomEditContent's last argument.
        Scaffold(
            modifier = Modifier.systemBarsPadding().imePadding(),
            topBar = {
                RoomScreenContent(isEditing, isCreator, model, navController)
            },
        ) {
            RoomEditContent(
                model, scrollState, isEditing, bitmap, isCreator, coroutineScope, modalBottomSheetState, it
            )
        }
    }
}

/**
 * Lays out one member as avatar, full name, then trailingAction at the far end. The whole row is
 * clickable, and the current user's row is drawn at 70% opacity.
 */
@Composable
fun MemberRow(modifier: Modifier = Modifier, isCurrentUser: Boolean, onClick: () -> Unit, fullName: String, givenName: String, lastName: String, avatar: String?, trailingAction: @Composable () -> Unit) {
    // Current user's row is dimmed
    val modifier = modifier.fillMaxWidth().alpha(if (isCurrentUser) 0.7f else 1f)

    // Keyed on onClick, remember keeps the same wrapper lambda across recompositions until a
    // different onClick arrives. Padding comes after clickable, so the 8 dp vertical space is
    // inside the touch area.
    Row(
        modifier.clickable(onClick = remember(onClick) { { onClick() } }).padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // Avatar
        Avatar(
            givenName = givenName,
            lastName = lastName,
            avatar = avatar,
            avatarBaseSize = 32f,
        )

        Spacer(modifier = Modifier.width(16.dp))

        Text(
            text = fullName,
            style = MaterialTheme.typography.subtitle2,
        )

        // This weighted spacer absorbs all leftover width, which pushes trailingAction to the
        // row's end edge.
        Spacer(modifier = Modifier.weight(1f))

        // Trailing actions
        trailingAction()
    }
}
