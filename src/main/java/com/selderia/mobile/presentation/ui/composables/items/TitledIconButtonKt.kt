package com.selderia.mobile.presentation.ui.composables.items

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.presentation.ui.theme.Red500

/**
 * Full-width clickable row with an icon, a title and an optional badge
 * 
 * @param modifier Modifier for the row
 * @param showBadge Whether to show a small badge at the end of the row
 * @param iconId Resource ID for the icon
 * @param title Text shown next to the icon, also used as the icon's content description
 * @param onClick Click handler
 */
@Composable
fun TitledIconButton(
    modifier: Modifier = Modifier,
    showBadge: Boolean = false,
    tint: Color = MaterialTheme.colors.onSurface,
    @DrawableRes iconId: Int,
    title: String,
    onClick: () -> Unit
) {
    // clickable comes before padding, so the touch area and ripple cover the padded edges too, and
    // the whole row responds, not just the icon and text.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title is also the content description, so screen readers announce the same text that
        // is shown. The 24 by 40 dp box makes the row at least 40 + 2 × 8 = 56 dp tall.
        Icon(
            painter = painterResource(iconId),
            contentDescription = title,
            modifier = Modifier.size(24.dp, 40.dp),
            tint = Color.Unspecified
        )
        
        // weight(1f) gives the text all remaining width, which pushes the badge to the far end; a
        // long title takes space from the text, not the badge.
        Text(
            text = title,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .weight(1f),
            style = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.onSurface)
        )

        // Small round badge at the end of the row
        if (showBadge) {
            // The empty Surface only draws a filled 10 dp circle. When showBadge is false nothing
            // is placed, and the text extends to the end padding.
            Surface(
                modifier = Modifier.size(10.dp),
                shape = CircleShape,
                color = Red500
            ) {}
        }
    }
}
