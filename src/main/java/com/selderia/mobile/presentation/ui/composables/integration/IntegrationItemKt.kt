/*
 * Draws one row of an integration list: an optional icon, the name and description, a link-status
 * indicator at the end, and a divider under the text. IntegrationItem reads only the fields of the
 * Integration it is given and holds no state. When isLinked is true or false it calls StatusChip,
 * and when it is null it draws a spinner inside a pill built the same way.
 */
package com.selderia.mobile.presentation.ui.composables.integration

import androidx.compose.material.ContentAlpha
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.theme.AppColors
import app.integration.model.Integration

@Composable
fun IntegrationItem(modifier: Modifier = Modifier, integration: Integration) {
    // An iconId of -1 marks an integration without an icon.
    val icon = integration.iconId
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colors.surface,
                shape = RectangleShape
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // painterResource is only called for ids other than -1; the 16dp spacer below is still
        // drawn either way.
        if (icon != -1) {
            Icon(
                painterResource(icon),
                contentDescription = "icon",
                modifier = Modifier.size(36.dp),
                tint = Color.Unspecified,
            )
        }
        // This chains onto the caller's modifier rather than a fresh Modifier, so whatever the
        // caller passed in also applies to the spacer before the 16dp width.
        Spacer(modifier = modifier.width(16.dp))

        // Weight 1f gives this column all the row width left after the icon and spacer.
        Column(modifier = Modifier.weight(1f)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The weighted text column takes the free space, which pushes the chip or spinner
                // to the row's end.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        integration.name,
                        color = MaterialTheme.colors.onSurface,
                        style = MaterialTheme.typography.subtitle1,
                    )
                    Text(
                        integration.description,
                        color = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium),
                        style = MaterialTheme.typography.body2,
                    )
                }

                val status = integration.isLinked
                // A true value shows the green "connected" chip and false shows the gray
                // "connecting" chip. A null value draws nothing in this block and is handled by
                // the spinner below.
                when (status) {
                    null -> {

                    }
                    true -> {
                        StatusChip(
                            text = stringResource(R.string.connected),
                            backgroundColor = AppColors.greenWhite,
                            textColor = AppColors.green
                        )
                    }
                    false -> {
                        StatusChip(
                            text = stringResource(R.string.connecting),
                            backgroundColor = AppColors.graySurface,
                            textColor = AppColors.grayOnSurface
                        )
                    }
                }
                // No status yet: show a small loading indicator instead of a chip
                if (status == null) {
                    // This uses the same gray background, 50 percent corner and 10dp by 5dp
                    // padding as StatusChip, so the loading pill looks like a chip.
                    Box(
                        modifier = Modifier.background(
                            AppColors.graySurface,
                            RoundedCornerShape(50),
                        ).padding(horizontal = 10.dp, vertical = 5.dp),
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(8.dp),
                            strokeWidth = 2.dp,
                        )
                    }
                }
            }

            // The divider sits inside the weighted column, so it spans only the text area and not
            // the icon.
            Divider(modifier = Modifier.padding(top = 12.dp))
        }
    }
}

/**
 * RoundedCornerShape(50) means 50 percent of the height, so both ends are fully round. Background
 * is applied before padding, so the color also fills the padded area around the text.
 */
@Composable
fun StatusChip(
    modifier: Modifier = Modifier,
    text: String,
    backgroundColor: Color,
    textColor: Color,
) {
    Text(
        text = text,
        modifier = modifier
            .background(backgroundColor, shape = RoundedCornerShape(50))
            .padding(horizontal = 10.dp, vertical = 5.dp),
        color = textColor,
        style = MaterialTheme.typography.overline,
    )
}
