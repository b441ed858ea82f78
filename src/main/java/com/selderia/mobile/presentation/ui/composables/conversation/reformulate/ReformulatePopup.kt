/*
 * Shows a suggested rewrite of the user's message in a rounded card that slides open from the top
 * while `visible` is true and slides shut when it turns false. The suggestion text sits beside a
 * button that passes that same text to onUseClicked. Below them, a cancel label calls hidePopup,
 * and a tone label appears when the message has a defined tone. The popup keeps no state of its
 * own, so neither action changes `visible`; the caller must hide it in response to the callbacks.
 */
package com.selderia.mobile.presentation.ui.composables.conversation.reformulate

import androidx.compose.foundation.layout.Arrangement
import reformulation.ReformulateMessage
import app.persona.MessageTone
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.theme.AppColors
import java.util.Locale

@Composable
fun ReformulatePopup(
    modifier: Modifier = Modifier,
    visible: Boolean,
    reformulateMessage: ReformulateMessage?,
    hidePopup: () -> Unit,
    onUseClicked: (String) -> Unit,
) {
    // The exit takes 800 ms, 200 ms longer than the 600 ms entry, so the card closes a little more
    // slowly than it opens.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = expandVertically(
            animationSpec = tween(600),
            expandFrom = Alignment.Top,
        ) { 0 }, // expand from zero height
        exit = shrinkVertically(
            animationSpec = tween(800),
            shrinkTowards = Alignment.Top,
        ) { 0 }, // shrink to zero height
    ) {
        // A null message leaves the animated area empty. Showing the popup with null therefore
        // animates nothing visible, and a message that turns null during the exit makes the card
        // vanish at once instead of shrinking.
        if (reformulateMessage == null) return@AnimatedVisibility
        val popupShape = RoundedCornerShape(12.dp)
        // Modifier order matters here. The outer 8 dp padding leaves room for the shadow to draw,
        // shadow and background share one shape so the corners match, and the inner 16 dp padding
        // insets the content from the card's edge.
        Column(
            modifier = Modifier
                .padding(8.dp)
                .fillMaxWidth()
                .shadow(4.dp, popupShape)
                .background(MaterialTheme.colors.surface, popupShape)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.suggested_reformulation),
                color = AppColors.textLightGray,
                style = MaterialTheme.typography.overline,
            )
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the text only the width the button leaves over, so the button
                // keeps its full size. Long suggestions are cut at three lines with an ellipsis.
                Text(
                    text = reformulateMessage.text(),
                    modifier = Modifier.weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = MaterialTheme.typography.body2,
                )
                // The button sends the full text(), not the shortened form shown on screen.
                TextButton(
                    onClick = {
                        onUseClicked(reformulateMessage.text())
                    },
                    contentPadding = PaddingValues(
                        start = 12.dp,
                        top = 8.dp,
                        end = 12.dp,
                        bottom = 8.dp,
                    ),
                ) {
                    Text(
                        text = stringResource(R.string.use_this),
                        color = MaterialTheme.colors.primary,
                        style = MaterialTheme.typography.subtitle2,
                    )
                }
            }

            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth(),
            ) {
                // clickable comes before padding, so the padding counts as part of the touch area
                // around the cancel label.
                Text(
                    text = stringResource(R.string.cancel),
                    modifier = Modifier
                        .clickable { hidePopup() }
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    color = MaterialTheme.colors.error,
                    style = MaterialTheme.typography.overline,
                )
                // UNDEFINED tones get no label. Otherwise the label's first character is
                // title-cased with Locale.US, so "friendly" shows as "Friendly" followed by the
                // localised tone string.
                if (reformulateMessage.tone() != MessageTone.UNDEFINED) {
                    val tone = reformulateMessage.tone().label()
                        .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.US) else it.toString() }
                    Text(
                        text = "$tone ${stringResource(R.string.tone)}",
                        color = AppColors.textLightGray,
                        style = MaterialTheme.typography.overline,
                    )
                }
            }
        }
    }
}
