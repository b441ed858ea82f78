/*
 * Draws a rounded chip with a text label and, when removable is true, a dismiss icon after it,
 * with a tap anywhere on the chip calling removeType. The clip, background and click handling all
 * use the same 6 dp rounded shape.
 */
package com.selderia.mobile.presentation.ui.composables.search

import androidx.compose.material.MaterialTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.theme.AppColors

@Composable
fun RemovableTypeChip(
    modifier: Modifier = Modifier,
    type: String,
    removable: Boolean = true,
    removeType: () -> Unit,
) {
    // clip comes before clickable, so the press ripple stays inside the rounded corners. padding
    // comes after clickable, so the padded margin is tappable too.
    Row(
        modifier =
            modifier
                .clip(RoundedCornerShape(6.dp))
                .background(
                    MaterialTheme.colors.surface,
                    RoundedCornerShape(6.dp),
                ).clickable(
                    onClick = removeType,
                ).padding(
                    horizontal = 8.dp,
                    vertical = 6.dp,
                ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = type,
            color = AppColors.grayOnSurface,
            style = MaterialTheme.typography.h5,
        )

        // Only the icon depends on removable. With removable false the chip still calls removeType
        // when tapped.
        if (removable) {
            Icon(
                painter = painterResource(R.drawable.ic_dismiss),
                contentDescription = "remove icon",
                modifier = Modifier.size(16.dp),
                tint = AppColors.grayOnSurface,
            )
        }
    }
}
