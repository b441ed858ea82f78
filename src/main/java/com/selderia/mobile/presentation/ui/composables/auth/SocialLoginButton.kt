package com.selderia.mobile.presentation.ui.composables.auth

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/**
 * A social-provider login button (Google, Facebook, Apple): the auth icon-only button under the
 * name the login screen calls it by.
 */
@Composable
fun SocialLoginButton(modifier: Modifier = Modifier, icon: Painter, onClick: () -> Unit) {
    IconButton(modifier = modifier, icon = icon, onClick = onClick)
}
