/*
 * Places the save button in a top app bar row, enabled only when isSaveBtnEnabled is true. Tapping
 * it runs ProfileImageUploadAction with the profile view model and the picked image URI holder.
 */
package com.selderia.mobile.presentation.ui.screens

import android.net.Uri
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.selderia.mobile.presentation.viewmodels.ProfileViewModel

@Composable
internal fun RowScope.TopAppBarContent(
    isSaveBtnEnabled: Boolean,
    profileViewModel: ProfileViewModel,
    imageUri: MutableState<Uri?>,
) {
    TextButton(
        onClick = ProfileImageUploadAction(profileViewModel, imageUri),
        enabled = isSaveBtnEnabled,
        content = { SaveButtonContent(isSaveBtnEnabled) },
    )
}
