/*
 * Lays out the tag section's header as one column: a title, an add button, then a grey caption.
 * The caller's modifier is applied only to the outer column. A tap on the button is passed
 * straight to onAddClicked.
 */
package com.selderia.mobile.presentation.ui.composables.contacts.tags

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.theme.AppColors
import androidx.compose.foundation.layout.Spacer

@Composable
internal fun TagsHeader(modifier: Modifier = Modifier, onAddClicked: () -> Unit) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.tag_add),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.h2
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The column aligns its children to the start, so the button and the caption each override
        // that to sit centred, while the title stays at the left edge.
        IconButton(onClick = onAddClicked, modifier = Modifier.align(Alignment.CenterHorizontally)) {
            AvatarComposables.AvatarIcon()
        }
        // This leaves more room below the button (16 dp) than above it (8 dp).
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(id = R.string.tags_add_description),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = AppColors.grayOnSurface,
            style = MaterialTheme.typography.caption
        )
    }
}
