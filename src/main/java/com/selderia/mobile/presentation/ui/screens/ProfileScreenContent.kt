/*
 * Draws the profile edit screen: a decorative ellipse behind a transparent top bar, a tappable
 * avatar with an edit badge, first-name and last-name fields bound to ProfileViewModel state, and
 * a centred spinner while a profile update is loading. Every value shown is read during
 * composition from view-model MutableState or the bitmap holder, so a change there recomposes this
 * content. The navigation controller, save flag, image Uri, coroutine scope and sheet state are
 * only handed on to child composables and click handlers, and none of them is modified here.
 * invoke receives the padding of its enclosing layout.
 */
package com.selderia.mobile.presentation.ui.screens

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.Avatar
import com.selderia.mobile.presentation.ui.composables.inputs.outlinedTextFieldString
import com.selderia.mobile.presentation.viewmodels.ProfileViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * isSaveBtnEnabled is a plain Boolean fixed at construction, so a new value reaches the top bar
 * only through a new instance.
 */
internal class ProfileScreenContent(
    private val profileViewModel: ProfileViewModel,
    private val navHostController: NavHostController,
    private val isSaveBtnEnabled: Boolean,
    private val imageUri: MutableState<Uri?>,
    private val bitmap: MutableState<Bitmap?>,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Remembered so the scroll position survives recomposition; the same instance is also
        // passed to the last-name field.
        val scrollState = rememberScrollState()
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .verticalScroll(scrollState)
                .imePadding()
                .navigationBarsPadding(),
        ) {
            // Drawn first in the Box, so it sits beneath the Column. It spans the full width,
            // keeps its aspect ratio through FillWidth and is shifted up 32dp.
            Image(
                painter = painterResource(R.drawable.ellipse),
                contentDescription = "ellipse",
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .align(Alignment.TopCenter)
                    .offset(y = (-32).dp),
                contentScale = ContentScale.FillWidth,
            )
            // This Column is the Box's second child, so the bar and the form draw over the
            // ellipse.
            Column {
                // Transparent with zero elevation so the ellipse shows through, and
                // statusBarsPadding keeps the bar below the status bar. The empty title leaves
                // only the back icon and the actions.
                TopAppBar(
                    title = {},
                    modifier = Modifier.statusBarsPadding(),
                    navigationIcon = { BackNavigationContent(navHostController)() },
                    actions = { TopAppBarContent(isSaveBtnEnabled, profileViewModel, imageUri) },
                    backgroundColor = Color.Transparent,
                    elevation = 0.dp,
                )
                // The 32dp offset moves the form down at draw time only; its measured size is
                // unchanged.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = dimensionResource(2131165641))
                        .offset(y = 32.dp),
                ) {
                    // Stacks the edit icon over the avatar's bottom-right corner; only the avatar
                    // carries the click handler.
                    Box(
                        modifier = Modifier.align(Alignment.CenterHorizontally)
                    ) {
                        // A tap runs LaunchBottomSheetCoroutine with the captured scope and sheet
                        // state. The names come from the live input states, so the avatar's name
                        // data follows each keystroke.
                        Avatar(
                            modifier = Modifier.clickable(
                                onClick = LaunchBottomSheetCoroutine(
                                    coroutineScope,
                                    bottomSheetState,
                                )
                            ),
                            firstName = profileViewModel.firstNameInputState.value,
                            lastName = profileViewModel.lastNameInputState.value,
                            image = bitmap.value,
                            imageUrl = profileViewModel.avatarState.value,
                            size = 128f,
                        )
                        // The null contentDescription makes accessibility services skip the icon.
                        // Clipping before background makes the primary-colour fill circular, and
                        // padding after background keeps that fill around the glyph.
                        Icon(
                            imageVector = Icons.Filled.Edit,
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .clip(CircleShape)
                                .background(MaterialTheme.colors.primary)
                                .padding(4.dp),
                            tint = Color.White,
                        )
                    }
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .padding(vertical = 24.dp),
                    ) {
                        // The explicit 18sp fontSize takes precedence over the size in the h2
                        // style.
                        Text(
                            text = stringResource(2131886698),
                            fontSize = 18.sp,
                            style = MaterialTheme.typography.h2,
                        )
                        // The value and error come from view-model state, so typed text appears
                        // only after the change handler updates that state and recomposition runs.
                        outlinedTextFieldString(
                            modifier = Modifier.padding(0.dp, 16.dp),
                            label = stringResource(R.string.first_name),
                            value = profileViewModel.firstNameInputState.value,
                            onValueChange = ProfileFieldUpdateHandler(profileViewModel),
                            error = profileViewModel.firstNameInputErrorState.value,
                        )
                        // This is the only field given scrollState, and its handler writes
                        // lastNameInputState.
                        outlinedTextFieldString(
                            modifier = Modifier.padding(0.dp, 16.dp),
                            label = stringResource(R.string.last_name),
                            value = profileViewModel.lastNameInputState.value,
                            onValueChange = ProfileFieldUpdateLambda(profileViewModel),
                            error = profileViewModel.lastNameInputErrorState.value,
                            scrollState = scrollState,
                        )
                    }
                }
            }

            // Placed after the Column in the Box, so the spinner draws on top of the form while
            // the update is loading.
            if (profileViewModel.isUpdateProfileLoading.value) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
    }
}
