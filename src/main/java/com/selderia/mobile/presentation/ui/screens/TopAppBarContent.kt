package com.selderia.mobile.presentation.ui.screens

import A.RowScope
import K.TextButton
import O.Composer
import O.MutableState
import V.composableLambda
import android.net.Uri
import com.selderia.mobile.presentation.viewmodels.ProfileViewModel
import kotlin.jvm.internal.Lambda

internal class TopAppBarContent(
    private val isSaveBtnEnabled: Boolean,
    private val profileViewModel: ProfileViewModel,
    private val imageUri: MutableState<Uri>,
) : Lambda<Unit>(3),
    (RowScope, Composer, Int) -> Unit {
    override fun invoke(
        rowScope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        // Skips the save action when no inputs changed.
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            TextButton(
                onClick = ProfileImageUploadAction(profileViewModel, imageUri),
                enabled = isSaveBtnEnabled,
                content = composableLambda(composer, -594164054, SaveButtonContent(isSaveBtnEnabled)),
                composer = composer,
                changed = 805306368,
                default = 506,
            )
        }
    }
}
