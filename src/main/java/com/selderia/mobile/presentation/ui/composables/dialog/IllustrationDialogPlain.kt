package com.selderia.mobile.presentation.ui.composables.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/**
 * A title-and-message dialog with one confirm button and no illustration unless given; both the
 * button and a dismissal run [onConfirm].
 */
@Composable
fun IllustrationDialogPlain(
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit,
    title: String,
    message: String,
    illustration: Painter? = null,
) {
    IllustrationDialog(
        modifier = modifier,
        onDismiss = onConfirm,
        title = title,
        phrase = message,
        illustration = illustration,
    )
}
