/*
 * Renders a tappable chip for a SearchType, showing its icon and localized title on a faint
 * rounded background and calling onClick when tapped. Both the icon and the title come from
 * resource ids on the SearchType, so every type passed in needs valid iconRes and titleRes values.
 * The background is the theme's onBackground color at 5% alpha, so the chip tint follows the
 * active theme. Unlike RemovableTypeChip, it has no dismiss icon.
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.presentation.ui.theme.AppColors
import search.SearchType

@Composable
fun TypeChip(
    modifier: Modifier = Modifier,
    type: SearchType,
    onClick: () -> Unit,
) {
    Row(
        modifier =
            modifier
                .clip(RoundedCornerShape(6.dp))
                .background(
                    MaterialTheme.colors.onBackground.copy(alpha = 0.05f),
                    RoundedCornerShape(6.dp),
                ).clickable(
                    onClick = onClick,
                ).padding(
                    horizontal = 8.dp,
                    vertical = 6.dp,
                ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The content description is built from the type's toString(), not from its localized
        // title.
        Icon(
            painter = painterResource(type.iconRes),
            contentDescription = "$type type icon",
            modifier = Modifier.size(16.dp),
            tint = AppColors.grayOnSurface,
        )
        // stringResource resolves titleRes against the current configuration, so the label follows
        // the device language.
        Text(
            text = stringResource(type.titleRes),
            color = AppColors.grayOnSurface,
            style = MaterialTheme.typography.h5,
        )
    }
}
