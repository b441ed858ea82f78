/*
 * Draws one selectable phone number entry for a list. On the left it shows a bold formatted number
 * above an area and region caption, on the right a rounded Select badge, and below them a gap and
 * a faint full-width divider. Only a tap on the badge, not on the rest of the row, calls
 * onSelectPhoneNumber, and it passes no arguments, so the caller's lambda must already know which
 * number it belongs to. The item holds no state, and everything it shows comes from its parameters
 * and the current MaterialTheme.
 */
package com.selderia.mobile.presentation.ui.composables.items

import com.selderia.mobile.R
import androidx.compose.ui.res.stringResource
import com.selderia.mobile.utils.formatPhoneNumber
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.selderia.mobile.presentation.ui.theme.AppColors

@Composable
fun PhoneNumberItem(
    modifier: Modifier = Modifier,
    phoneNumber: String,
    region: String,
    area: String?,
    onSelectPhoneNumber: () -> Unit,
) {
    // Padding is applied before the background, so the 10dp vertical margins stay outside the
    // painted area; the caller's modifier comes first and wraps both.
    Column(
        modifier =
        modifier
            .padding(vertical = 10.dp)
            .background(MaterialTheme.colors.background),
    ) {
        Row(
            modifier =
            Modifier
                .padding(horizontal = 20.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Weight 1f gives the text column all the width the badge leaves free, which keeps the
            // badge at the end of the row.
            Column(
                modifier = Modifier.weight(1f),
            ) {
                // The region code passed to formatPhoneNumber is always US, whatever the region
                // parameter holds.
                Text(
                    text = formatPhoneNumber(phoneNumber, "US"),
                    style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.Bold),
                    color = MaterialTheme.colors.onSurface,
                )

                // Shows "area - region", or only the region when no area is known
                Text(
                    text = area?.let { "$it - " }.orEmpty() + region,
                    style = MaterialTheme.typography.caption,
                    color = AppColors.gray,
                )
            }

            // RoundedCornerShape(30) rounds each corner by 30 percent of the badge's shorter side.
            Surface(
                modifier =
                Modifier
                    .clickable(
                        onClick = { onSelectPhoneNumber() },
                    ),
                shape = RoundedCornerShape(30),
                color = MaterialTheme.colors.primary,
                contentColor = MaterialTheme.colors.onPrimary,
                elevation = 2.dp,
                content = {
                    // The badge reads "Select"; tapping it picks this number.
                    Text(
                        text = stringResource(R.string.label_select),
                        modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
                        style = MaterialTheme.typography.caption,
                    )
                },
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        // A 0.5dp line in the onBackground color at 5 percent alpha, so it is barely visible
        // against the background.
        Divider(
            modifier = Modifier.fillMaxWidth(1f),
            thickness = 0.5.dp,
            color =
            MaterialTheme.colors
                .onBackground
                .copy(alpha = 0.05f),
        )
    }
}
