package com.selderia.mobile.presentation.ui.screens.notes

import androidx.compose.runtime.Composable

// The names the notes screens call, joined to what the shared composables declare.

/** A mention suggestion's avatar (initials or picture) at a whole-dp size. */
@Composable
fun Avatar(givenName: String?, lastName: String?, imageUrl: String?, size: Int) =
    com.selderia.mobile.presentation.ui.composables.Avatar(
        firstName = givenName ?: "",
        lastName = lastName ?: "",
        imageUrl = imageUrl,
        size = size.toFloat(),
    )
