/*
 * Draws the dark logo drawable by hosting a classic ImageView inside Compose through AndroidView.
 * By default it fills all the space it is given.
 */
package com.selderia.mobile.presentation.ui.composables.shared

import androidx.compose.foundation.layout.fillMaxSize
import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.selderia.mobile.R
import androidx.core.content.ContextCompat

@Composable
fun LogoImage(modifier: Modifier = Modifier.fillMaxSize()) {
    AndroidView(
        factory = { context ->
            ImageView(context).apply {
                // The factory runs only when the view is created, so the drawable is set once and
                // not again on recomposition.
                setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_yobi_logo_dark,
                    ),
                )
            }
        },
        modifier = modifier,
    )
}
