/*
 * Defines reusable composable content for snippet card menus: a menu-dots icon and the delete and
 * edit item rows, each an icon followed by a padded label. The two preview functions render
 * SnippetCard with a mapped example snippet forced into a deletion state, with no-op callbacks.
 */
package com.selderia.mobile.presentation.ui.composables.snippets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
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
import com.selderia.mobile.presentation.ui.theme.AppColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import app.mapper.MemberChangeMapper
import model.SnippetDtoExamples
import model.SnippetState

/**
 * Held as a value of type () -> Unit, so it can be passed directly into any composable slot of
 * that shape; the tint follows the theme's primary colour.
 */
val menuIconPreview: @Composable () -> Unit = {
  Icon(
    painter = painterResource(R.drawable.ic_dots_vertical),
    contentDescription = "menu",
    modifier = Modifier.requiredSize(16.dp).size(4.dp),
    tint = MaterialTheme.colors.primary
  )
}

/**
 * The RowScope receiver means this content must be placed inside a Row, such as a dropdown item;
 * the label's 16dp start padding keeps it apart from the icon.
 */
val deleteMenuItemContent: @Composable RowScope.() -> Unit = {
  Icon(
    imageVector = Icons.Filled.Delete,
    contentDescription = "delete",
    modifier = Modifier.size(16.dp),
    tint = AppColors.red500
  )
  Text(
    text = stringResource(R.string.delete),
    modifier = Modifier.padding(start = 16.dp),
    style = MaterialTheme.typography.body1
  )
}

/**
 * Same icon-then-label layout as the delete content, with a green edit icon and the edit-snippet
 * label.
 */
val editMenuItemContent: @Composable RowScope.() -> Unit = {
  Icon(
    imageVector = Icons.Filled.Edit,
    contentDescription = stringResource(R.string.edit),
    modifier = Modifier.size(16.dp),
    tint = AppColors.green
  )
  Text(
    text = stringResource(R.string.edit_snippet),
    modifier = Modifier.padding(start = 16.dp),
    style = MaterialTheme.typography.body1
  )
}

@Composable
fun DeletingInProgressDialogPreview() {
    // The example DTO is mapped to the card's model, then copied with only its state replaced, so
    // the card shows its deletion-in-progress look.
    SnippetCard(
        snippet = MemberChangeMapper().toMemberChange(SnippetDtoExamples.example())
            .copy(state = SnippetState.DELETING_IN_PROGRESS),
        onClick = {},
        onEditClicked = {},
        onDeleteClicked = {},
    )
}

@Composable
fun DeletingFailedDialogPreview() {
    // Identical to the in-progress preview except that the state is DELETING_FAILED.
    SnippetCard(
        snippet = MemberChangeMapper().toMemberChange(SnippetDtoExamples.example())
            .copy(state = SnippetState.DELETING_FAILED),
        onClick = {},
        onEditClicked = {},
        onDeleteClicked = {},
    )
}
