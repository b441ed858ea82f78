/*
 * Holds reusable composable lambdas for the top bar, notification list states and loading rows,
 * stored as vals so callers can pass them straight into slot parameters. Each value's receiver
 * type fixes where it can go: RowScope lambdas fit button content, LazyItemScope lambdas must be
 * emitted as items of a lazy list, and plain lambdas fit slots that take no receiver. They hold no
 * state and read text, drawables, dimensions and colors from resources and MaterialTheme at
 * composition.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R

object HomeComposables2 {
    // Title text of the top bar
    val topBarTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.please_login),
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.padding_large)),
            style = MaterialTheme.typography.h2
        )
    }

    // Navigation icon of the top bar
    val backIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = "back",
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colors.primary
        )
    }

    // Label of the button that marks every notification as read
    val markAllAsReadText: @Composable RowScope.() -> Unit = {
        Text(
            text = "Mark all as read",
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.caption
        )
    }

    // Loading indicator as a list item spanning the width
    val listLoadingIndicator: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // Only the width is filled, so the item's height stays that of the 32 dp spinner,
            // centred horizontally in the row.
            CircularProgressIndicator(modifier = Modifier.size(32.dp))
        }
    }

    // Loading indicator as a list item filling the available space
    val fullLoadingIndicator: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Differs from listLoadingIndicator only in fillMaxSize, which also claims whatever
            // height the list allows the item and centres the spinner in that space.
            CircularProgressIndicator(modifier = Modifier.size(32.dp))
        }
    }

    // Placeholder shown when there are no notifications
    val emptyNotifications: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The literal content description is what accessibility services read for this image.
            Image(painterResource(R.drawable.ic_empty_notifications), "Empty Notifications", Modifier)
            // The Column stacks this text under the image, and the pair is centred both ways in
            // the item.
            Text(
                text = stringResource(R.string.no_notifications),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.body1
            )
        }
    }
}
