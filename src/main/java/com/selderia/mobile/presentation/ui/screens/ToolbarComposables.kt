/*
 * Collects composable lambdas for toolbar slots: title and subtitle texts in the h2 style, icons
 * tinted with the theme's primary color, and cancel and confirm labels. The two text buttons are
 * typed as RowScope extensions, so they can be passed to slots that run inside a Row, while the
 * others take no receiver. Each lambda reads its string, drawable and theme values only when it is
 * composed, so it follows the current locale and theme.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R

object ToolbarComposables {

    val toolbarText = @Composable {
        Text(
            text = stringResource(R.string.chat),
            style = MaterialTheme.typography.h2,
        )
    }

    val backIcon = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = "back",
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colors.primary
        )
    }

    val cancelTextButton: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.cancel),)
    }

    val actionIcon = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_public),
            contentDescription = "",
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colors.primary
        )
    }
    /**
     * Uses the same drawable as icon, but is fixed at 16.dp, and the zero padding adds no space.
     */
    val offsetIcon = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_drop_down),
            contentDescription = "",
            modifier = Modifier
                .size(16.dp)
                .padding(0.dp),
            tint = MaterialTheme.colors.primary
        )
    }
    /**
     * Sets the onBackground color explicitly, whereas toolbarText keeps the typography style's own
     * color.
     */
    val toolbarSubtitle = @Composable {
        Text(
            text = stringResource(R.string.public_group),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.h2,
        )
    }
    /**
     * Unlike offsetIcon it has no size modifier, so it takes the Icon's default size.
     */
    val icon = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_drop_down),
            contentDescription = "",
            tint = MaterialTheme.colors.primary
        )
    }

    val confirmTextButton: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.confirm),)
    }

}
