package com.selderia.mobile.presentation.ui.composables.shared

import A.G0_2
import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.selderia.mobile.R
import i.a_2

/**
 * Default modifier comes from G0_2.g, so callers passing their own modifier replace it entirely
 * rather than adding to it.
 */
@Composable
fun LogoImage(modifier: Modifier = G0_2.g(Modifier)) {
    AndroidView(
        factory = { context ->
            ImageView(context).apply {
                // The drawable is set once in the factory; recomposition never reloads it.
                setImageDrawable(
                    a_2.a(
                        context,
                        R.drawable.ic_yobi_logo_dark,
                    ),
                )
            }
        },
        modifier = modifier,
    )
}
