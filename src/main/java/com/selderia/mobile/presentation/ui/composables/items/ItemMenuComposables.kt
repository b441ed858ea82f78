/*
 * Defines the visual pieces of an item menu: a menu icon and two row bodies for the edit and
 * delete entries. Both row bodies use the same layout: a 24dp icon, a 14dp gap, then a single-line
 * label that fills the rest of the row. They differ only in drawable, label string and tint.
 */
package com.selderia.mobile.presentation.ui.composables.items

import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import com.selderia.mobile.R

object ItemMenuComposables {
    /**
     * A null content description marks the icon as decorative, so accessibility services skip it.
     */
    val menuIcon = @Composable {
        Icon(
            Icons.Filled.Menu,
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
    }

    /**
     * The RowScope receiver lets it fill a menu item's row slot. fillMaxWidth on the text takes
     * whatever width is left after the icon and spacer, and maxLines = 1 keeps long translations
     * on one line. The icon uses the theme's primary color.
     */
    val editMenuItem: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_edit),
            contentDescription = "Edit",
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colors.primary
        )
        Spacer(Modifier.width(14.dp))
        Text(
            text = stringResource(R.string.edit),
            modifier = Modifier.fillMaxWidth(),
            maxLines = 1,
            style = MaterialTheme.typography.body2
        )
    }

    /**
     * Same layout as the edit row, but tinted with the theme's error color to set it apart from
     * edit.
     */
    val deleteMenuItem: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_delete),
            contentDescription = "Delete",
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colors.error
        )
        Spacer(Modifier.width(14.dp))
        Text(
            text = stringResource(R.string.delete),
            modifier = Modifier.fillMaxWidth(),
            maxLines = 1,
            style = MaterialTheme.typography.body2
        )
    }
}
