/*
 * Holds fixed composable lambdas as properties of one object, so callers can pass the same
 * instances wherever a slot or lazy-list item expects content. The two header pieces take no
 * receiver, and the rest extend LazyItemScope for use inside item blocks. The text labels read
 * string resources and theme typography when they compose, and the other entries draw an ImageRow
 * or a centered progress spinner. No state is shared between the entries.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.items.ImageRow

internal object ScreenLambdaHolder {
    val titleText: @Composable () -> Unit = { Text(stringResource(id = R.string.details_title), style = MaterialTheme.typography.h2) }
    /**
     * The content description is the literal "back" rather than a string resource. The tint is
     * read from MaterialTheme at composition, so it follows whichever theme wraps the caller.
     */
    val backIcon: @Composable () -> Unit = { Icon(painter = painterResource(R.drawable.arrow_back_ios_new_24px), contentDescription = "back", tint = MaterialTheme.colors.onPrimary) }
    val sectionLabel: @Composable LazyItemScope.() -> Unit = { Text(stringResource(R.string.details_section_product), style = MaterialTheme.typography.subtitle1) }
    val sectionSubLabel: @Composable LazyItemScope.() -> Unit = { Text(stringResource(R.string.details_section_nutrition), style = MaterialTheme.typography.subtitle1) }
    val captionLabel: @Composable LazyItemScope.() -> Unit = { Text(stringResource(R.string.details_caption_macros), style = MaterialTheme.typography.subtitle1) }
    val hintLabel: @Composable LazyItemScope.() -> Unit = { Text(stringResource(R.string.details_hint), style = MaterialTheme.typography.subtitle1) }
    /**
     * dimensionResource returns a Dp, and .value passes its bare number, so an 8dp dimen arrives
     * at ImageRow as 8f, not as a pixel count.
     */
    val spacerItem: @Composable LazyItemScope.() -> Unit = { ImageRow(42f, dimensionResource(R.dimen.image_row_spacing).value, 2) }
    val footerLabel: @Composable LazyItemScope.() -> Unit = { Text(stringResource(R.string.details_footer), style = MaterialTheme.typography.subtitle1) }

    /**
     * The box spans the item's width and wraps the height of the 32dp spinner, so the spinner sits
     * horizontally centered.
     */
    val weightedTextRowAlt: @Composable LazyItemScope.() -> Unit = { Box(modifier = Modifier.fillMaxWidth(1f), contentAlignment = Alignment.Center) { CircularProgressIndicator(modifier = Modifier.size(32.dp)) } }
    /**
     * This is the same call as spacerItem but with 48f, and it passes only two arguments.
     */
    val dividerItem: @Composable LazyItemScope.() -> Unit = { ImageRow(48f, dimensionResource(R.dimen.image_row_spacing).value) }
    val weightedTextRow: @Composable LazyItemScope.() -> Unit = { Box(modifier = Modifier.fillMaxWidth(1f), contentAlignment = Alignment.Center) { CircularProgressIndicator(modifier = Modifier.size(32.dp)) } }
    /**
     * Inside a scrolling lazy list the main axis is unbounded, so fillMaxSize fills only the cross
     * axis, and the spinner keeps its default size.
     */
    val rowSpacer: @Composable LazyItemScope.() -> Unit = { Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() } }
    val weightedIconRow: @Composable LazyItemScope.() -> Unit = { Box(modifier = Modifier.fillMaxWidth(1f), contentAlignment = Alignment.Center) { CircularProgressIndicator(modifier = Modifier.size(32.dp)) } }
    val iconRowSpacer: @Composable LazyItemScope.() -> Unit = { Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() } }
    /**
     * Each property holds its own lambda instance even where the bodies match, so their identities
     * differ.
     */
    val weightedSpacedRow: @Composable LazyItemScope.() -> Unit = { Box(modifier = Modifier.fillMaxWidth(1f), contentAlignment = Alignment.Center) { CircularProgressIndicator(modifier = Modifier.size(32.dp)) } }
    val plainRowSpacer: @Composable LazyItemScope.() -> Unit = { Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() } }
}
