/*
 * Shows a modal Compose dialog built as a rounded card: a centred title, an optional 48dp
 * illustration, a centred phrase and a full-width button. IllustrationDialog and
 * IllustrationInfoDialog pass their arguments straight to IllustrationDialogWithButton, so they
 * render the same dialog with the default button text. The dialog stays on screen while it is in
 * composition, so the caller's onDismiss must remove it. Both the button and a back press or
 * outside tap call that same onDismiss.
 */
package com.selderia.mobile.presentation.ui.composables.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.selderia.mobile.R

/**
 * Passes no buttonText, so the button falls back to the confirm string resource.
 */
@Composable
fun IllustrationDialog(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    title: String,
    phrase: String,
    illustration: Painter? = null
) {
    IllustrationDialogWithButton(
        modifier = modifier,
        onDismiss = onDismiss,
        title = title,
        phrase = phrase,
        illustration = illustration
    )
}

/**
 * The default buttonText is read with stringResource during composition, so the resource is looked
 * up only when the caller leaves the text out.
 */
@Composable
fun IllustrationDialogWithButton(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    title: String,
    phrase: String,
    illustration: Painter? = null,
    buttonText: String = stringResource(R.string.confirm)
) {
    // The dialog sizes itself through the content modifier instead of the platform default width
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // The padding comes before background, so the 16dp sits outside the coloured shape. With
        // the platform default width turned off, that transparent margin is what keeps the card
        // away from the screen edges.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(16.dp)
                .background(
                    color = MaterialTheme.colors.background,
                    shape = MaterialTheme.shapes.medium
                ),
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                text = title,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h2,
            )

            // The extra 20dp top padding adds to the title's own 16dp vertical padding to space
            // the body from the heading.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // When illustration is null, no space is reserved and the phrase sits directly at
                // the top of the body.
                if (illustration != null) {
                    // The image is always drawn at 48dp with 10dp below it, whatever the painter's
                    // own size.
                    Image(
                        painter = illustration,
                        contentDescription = "illustration",
                        modifier = Modifier
                            .padding(bottom = 10.dp)
                            .size(48.dp)
                    )
                }
                Text(
                    text = phrase,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body2,
                )
            }

            // Because padding comes before fillMaxWidth, the button spans the card width minus
            // 16dp on each side.
            Button(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 16.dp)
                    .fillMaxWidth(),
                onClick = onDismiss,
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp)
            ) {
                Text(
                    text = buttonText,
                )
            }
        }
    }
}

/**
 * Forwards its arguments unchanged, exactly as IllustrationDialog does.
 */
@Composable
fun IllustrationInfoDialog(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    title: String,
    phrase: String,
    illustration: Painter? = null
) {
    IllustrationDialogWithButton(
        modifier = modifier,
        onDismiss = onDismiss,
        title = title,
        phrase = phrase,
        illustration = illustration
    )
}
