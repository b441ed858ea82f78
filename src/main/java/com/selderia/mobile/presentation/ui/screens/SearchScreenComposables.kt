/*
 * Holds fixed composable lambdas for a search screen's top-bar slots: a white back-arrow icon, a
 * centred search-box title, an add row, an options menu label, and an empty content slot. Because
 * they are stored as vals in an object, every caller reuses the same lambda instances rather than
 * building new ones. The slot types differ: two are plain composables and two take a RowScope
 * receiver, so each one only fits a parameter of the matching type.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R

/**
 * Object holding composable lambdas shared by the screens.
 */
object SearchScreenComposables {
    /**
     * Draws a 24 dp back-arrow icon tinted white, whatever the theme colours are.
     */
    val navigationIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_back),
            contentDescription = "back",
            modifier = Modifier.size(24.dp),
            tint = Color.White,
        )
    }
    /**
     * Fills the available width and centres the text, so the title stays centred whatever is
     * placed beside it.
     */
    val title: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.searchbox_label),
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.h3,
            textAlign = TextAlign.Center,
        )
    }
    /**
     * Opens its own full-width Row even though it already runs in a RowScope, so that SpaceBetween
     * can push the label and the icon to opposite ends.
     */
    val actionableContent: @Composable RowScope.() -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The label and the icon below both take the theme's primary colour, so they change
            // together when the theme changes.
            Text(
                text = stringResource(id = R.string.add),
                color = MaterialTheme.colors.primary,
                style = MaterialTheme.typography.h2,
            )
            // With SpaceBetween, this icon sits at the right end of the row.
            Icon(
                painter = painterResource(id = R.drawable.ic_add_circle_filled),
                contentDescription = "add",
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colors.primary,
            )
        }
    }
    /**
     * Shows only the options menu label in white text, with no icon.
     */
    val defaultOptionsMenuContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.options_menu_label),
            color = Color.White,
        )
    }
    /**
     * Emits no UI when invoked.
     */
    val defaultContent: @Composable () -> Unit = {
    }
}
