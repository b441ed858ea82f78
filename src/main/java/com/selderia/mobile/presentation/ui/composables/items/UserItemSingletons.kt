/*
 * Supplies ready-made composable bodies for a user item: two text labels, two centred empty-state
 * messages, a menu icon and the delete and edit rows. The RowScope lambdas can only run inside a
 * Row-based slot that gives that receiver, while the others fit any composable slot.
 */
package com.selderia.mobile.presentation.ui.composables.items

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.theme.AppColors

/**
 * Holds the fixed composable bodies used by the user item, each created once and shared.
 */
object UserItemSingletons {
    /**
     * The label is looked up by a raw integer resource id instead of an R.string reference.
     */
    val lambda1: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131886202))
    }
    val lambda2: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131886303))
    }
    /**
     * Full-width text with 24 dp of padding above and below, centred only by the style's text
     * alignment.
     */
    val lambda3: @Composable () -> Unit = {
        val modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp)
        Text(
            stringResource(R.string.details_item_empty_message), modifier,
            style = MaterialTheme.typography.h2.copy(textAlign = TextAlign.Center)
        )
    }
    val lambda4: @Composable () -> Unit = {
        val modifierCompanion = Modifier
        val boxModifier = modifierCompanion.fillMaxWidth()
        Box(modifier = boxModifier, contentAlignment = Alignment.Center) {
            // The inner text also fills the width, so the centring comes from TextAlign.Center,
            // not from the Box alignment.
            val textModifier = modifierCompanion.fillMaxWidth()
            Text(
                stringResource(R.string.empty_message), textModifier,
                style = MaterialTheme.typography.body2.copy(textAlign = TextAlign.Center)
            )
        }
    }
    val lambda5: @Composable () -> Unit = {
        Icon(Icons.Filled.Menu, "menu")
    }
    /**
     * Delete row: a red-tinted icon, then a literal label with a 16 dp start gap.
     */
    val lambda6: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Delete, "delete", tint = AppColors.red500)
        Text("Delete", Modifier.padding(start = 16.dp), style = MaterialTheme.typography.body2)
    }
    /**
     * Edit row uses the edit string as both the icon description and the label.
     */
    val lambda7: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Email, stringResource(R.string.edit), tint = AppColors.gray)
        val textModifier = Modifier.padding(start = 16.dp)
        Text(stringResource(R.string.edit), textModifier, style = MaterialTheme.typography.body2)
    }
}
