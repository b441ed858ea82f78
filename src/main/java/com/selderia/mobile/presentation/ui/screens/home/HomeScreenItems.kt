/*
 * Holds reusable item bodies for the home screen's lazy lists. Each is a lambda with a
 * LazyItemScope receiver, so it can be passed directly as item content. They keep no state and
 * build their layout from resources, plus the index they are given in the case of selectableItem.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.items.ChannelActionButtons
import com.selderia.mobile.presentation.ui.composables.items.ChannelItemLoading

object HomeScreenItems {

    /**
     * Shows a 32 dp circular progress indicator centred across the full row width.
     */
    val columnDividerItem: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth(1f),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(32.dp)
            )
        }
    }

    /**
     * Draws a ChannelItemLoading placeholder whose height comes from the loading_item_height
     * dimension resource.
     */
    val loadingItem: @Composable LazyItemScope.() -> Unit = {
        ChannelItemLoading(48, dimensionResource(R.dimen.loading_item_height))
    }

    /**
     * Centres the empty image and the empty_state text both ways in the item's space, using colour
     * and typography from the current MaterialTheme.
     */
    val emptyStateItem: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.ic_empty),
                contentDescription = "Empty",
                modifier = Modifier
            )

            Text(
                text = stringResource(R.string.empty_state),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleSmall,
            )
        }
    }

    /**
     * Only index 0 passes shareOpened = true: index 0 gives true, and index 3 gives false.
     */
    val selectableItem: @Composable LazyItemScope.(index: Int) -> Unit = { index ->
        val isFirst = (index == 0)
        ChannelActionButtons(
            shareOpened = isFirst
        )
    }
}
