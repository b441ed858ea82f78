package com.selderia.mobile.presentation.ui.screens.teamchat.rooms

/**
 * No-op click callback for member rows that cannot be toggled.
 */
internal val EmptyAction: () -> Unit = {}
