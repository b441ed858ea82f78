/*
 * Holds three ready-made composable lambdas as properties: a chat title styled as h2 with medium
 * horizontal padding, a primary-tinted filter icon, and a contacts list filled with fixed sample
 * data. Each is a plain value, so callers can pass it as a slot or invoke it inside any
 * composition.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.compose.material.icons.filled.FilterList
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import swiperefresh.SwipeRefreshState
import com.selderia.mobile.R
import contact.dto.BlockedStatus
import contact.dto.Contact

object HomeComposables {

    /**
     * Shows the chat string with horizontal padding taken from the medium padding dimension.
     */
    val lambda1: @Composable () -> Unit = @Composable {

        Text(
            text = stringResource(id = R.string.chat),
            modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.padding_medium)),
            style = MaterialTheme.typography.h2,
        )
    }

    /**
     * Uses the Material FilterList icon, with "Filter By" as its content description for
     * accessibility services.
     */
    val lambda2: @Composable () -> Unit = @Composable {

        Icon(
            androidx.compose.material.icons.Icons.Filled.FilterList,
            "Filter By",
            tint = MaterialTheme.colors.primary,
        )

    }

    /**
     * Sample data: one 'A' section holding a single blocked contact. Refresh is off, the list
     * starts at item 0 with offset 0, and every callback does nothing.
     */
    val lambda3: @Composable () -> Unit = @Composable {
        ContactsList(
            contactsByLetter = mapOf('A' to listOf(Contact("1", "Test", "test", "", "", "", "", "", mutableListOf(), BlockedStatus.BLOCKED))),
            swipeRefreshState = SwipeRefreshState(false),
            onRefresh = {},
            listState = LazyListState(0, 0),
            itemAction = { },
            onLoadMore = { },
            onLoadMoreSearch = { },
            onLongPress = { },
        )
    }
}
