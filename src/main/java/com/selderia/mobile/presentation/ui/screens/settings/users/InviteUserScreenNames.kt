package com.selderia.mobile.presentation.ui.screens.settings.users

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.painter.Painter
import com.selderia.mobile.presentation.ui.composables.dialog.IllustrationDialog
import com.selderia.mobile.presentation.viewmodels.settings.UserRole
import com.selderia.mobile.presentation.viewmodels.settings.users.InviteUserViewModel

/*
 * The names the invite screen calls, joined to the members and composables that hold them.
 */

internal val InviteUserViewModel.selectedRoleState: MutableState<UserRole>
    get() = role

/** Illustrated dialog whose only action leaves the screen. */
@Composable
internal fun IllustrationDialogPlain(
    popBack: () -> Unit,
    title: String,
    description: String,
    painter: Painter,
) = IllustrationDialog(onDismiss = popBack, title = title, phrase = description, illustration = painter)
