/*
 * Draws an icon button showing the call-sentiment drawable and forwards taps to onClick.
 */
package com.selderia.mobile.presentation.ui.composables.conversation.classification.callsentiment

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R

@Composable
fun showSentimentButton(
    modifier: Modifier = Modifier,
    iconSize: Float = 32f,
    onClick: () -> Unit,
) {
    // iconSize is a plain Float that is converted to dp. The button and the icon both use it, so
    // the default 32 gives a 32 dp tap area the same size as the icon.
    IconButton(
        modifier = modifier.size(iconSize.dp),
        onClick = onClick,
    ) {
        // Color.Unspecified turns tinting off, so the drawable keeps its own colours.
        Icon(
            modifier = Modifier.size(iconSize.dp),
            painter = painterResource(R.drawable.call_sentiment),
            contentDescription = "sentiment icon",
            tint = Color.Unspecified,
        )
    }
}
