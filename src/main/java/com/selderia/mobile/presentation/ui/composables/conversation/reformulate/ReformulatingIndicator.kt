/*
 * Shows a decorative icon above a short "reformulating" message, fading in over 600 ms while
 * `visible` is true and fading out over 400 ms once it turns false. The indicator holds no state,
 * so the caller decides when to show it. It sits in a centred column with 4 dp between icon and
 * text.
 */
package com.selderia.mobile.presentation.ui.composables.conversation.reformulate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.theme.AppColors
import androidx.compose.ui.graphics.Color

@Composable
fun ReformulatingIndicator(
    modifier: Modifier = Modifier,
    visible: Boolean,
) {
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(animationSpec = tween(durationMillis = 600)),
        exit = fadeOut(animationSpec = tween(durationMillis = 400)),
    ) {
        // The caller's modifier is applied only on AnimatedVisibility, so padding or size in it
        // takes effect once; this Column uses a plain Modifier.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null contentDescription marks the icon as decorative, since the text below carries
            // the meaning. Color.Unspecified keeps the drawable's own colours instead of tinting
            // it with the current content colour.
            Icon(
                painter = painterResource(id = R.drawable.ic_composition),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = Color.Unspecified,
            )
            // The text uses the same light gray as the popup's secondary labels.
            Text(
                text = stringResource(R.string.reformulating_message),
                color = AppColors.textLightGray,
                style = MaterialTheme.typography.body2,
            )
        }
    }
}
