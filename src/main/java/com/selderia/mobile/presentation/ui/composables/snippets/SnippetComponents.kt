/*
 * Renders one snippet as a card holding a title, the content, an overflow menu with Delete and
 * Edit, and a status line driven by the snippet's member change type. The menu's open flag is one
 * remembered MutableState. The card hands it to ExpandOnStatusClick for opening and to
 * CollapseAction for closing, so both act on the same flag. Card clicks, menu opening and the
 * status line each branch on memberChangeType: only ADDED, DELETING_FAILED and EDITING_FAILED
 * allow clicking and the menu.
 */
package com.selderia.mobile.presentation.ui.composables.snippets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.theme.AppColors
import models.MemberChangeType
import models.Snippet

/**
 * Shows caption-sized error text followed by an error icon. Both are tinted with the theme's error
 * color and sit 8 dp apart in a vertically centered row.
 */
@Composable
fun ErrorMessage(
    modifier: Modifier = Modifier,
    text: String
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            color = MaterialTheme.colors.error,
            style = MaterialTheme.typography.caption,
        )
        Icon(
            painter = painterResource(R.drawable.ic_error),
            contentDescription = "error",
            tint = MaterialTheme.colors.error,
        )
    }
}

/**
 * Shows caption-sized status text in the gray-on-surface color, with no icon; the card uses it for
 * the in-progress states.
 */
@Composable
fun PlainMessage(
    modifier: Modifier = Modifier,
    text: String
) {
    Text(
        text = text,
        modifier = modifier,
        color = AppColors.grayOnSurface,
        style = MaterialTheme.typography.caption
    )
}

/**
 * The opt-in is needed for the clickable Card and for ExposedDropdownMenuBox.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SnippetCard(
    modifier: Modifier = Modifier,
    snippet: Snippet,
    onClick: (Snippet) -> Unit,
    onEditClicked: (Snippet) -> Unit,
    onDeleteClicked: (Snippet) -> Unit
) {
    // Holds the menu's open flag, which starts closed and is remembered across recompositions.
    val expanded = remember { mutableStateOf(false) }
    val containerColor = MaterialTheme.colors.surface
    val borderColor = MaterialTheme.colors.primary
    // Both actions are rebuilt on each recomposition, so ExpandOnStatusClick reads the current
    // snippet's change type.
    val shouldExpand: () -> Unit = ExpandOnStatusClick(snippet, expanded)
    val shouldCollapse: () -> Unit = CollapseAction(expanded)
    Card(
        onClick = {
            when (snippet.memberChangeType) {
                MemberChangeType.ADDED,
                MemberChangeType.DELETING_FAILED,
                MemberChangeType.EDITING_FAILED -> onClick(snippet)
                else -> Unit
            }
        },
        modifier = modifier,
        shape = RoundedCornerShape(3.dp),
        backgroundColor = containerColor,
        border = BorderStroke(1.dp, borderColor.copy(alpha = 0.05f)),
        elevation = 3.dp
    ) {
        Column(
            modifier = Modifier
                .padding(20.dp)
                .fillMaxWidth(1f),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1 lets the title fill the width the menu button leaves, which keeps the
                // button at the row's end.
                Text(
                    text = snippet.title,
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.subtitle1
                )
                // onExpandedChange does nothing, so the box never toggles the flag itself; only
                // the icon button opens the menu, and a dismissal or an item click closes it.
                ExposedDropdownMenuBox(expanded = expanded.value, onExpandedChange = {}, modifier = Modifier) {
                    IconButton(onClick = shouldExpand) {
                        Icon(imageVector = Icons.Default.MoreVert, contentDescription = null)
                    }
                    // A tap outside the menu or a back press calls onDismissRequest, which runs
                    // CollapseAction.
                    DropdownMenu(expanded = expanded.value, onDismissRequest = shouldCollapse) {
                        // Each item clears the flag before it forwards the snippet to its delete
                        // or edit callback.
                        DropdownMenuItem(
                            onClick = {
                                shouldCollapse.invoke()
                                onDeleteClicked(snippet)
                            }
                        ) {
                            Text(text = stringResource(R.string.delete))
                        }
                        DropdownMenuItem(
                            onClick = {
                                shouldCollapse()
                                onEditClicked(snippet)
                            }
                        ) {
                            Text(text = stringResource(R.string.edit))
                        }
                    }
                }
            }
            Text(
                text = snippet.content,
                color = AppColors.grayOnSurface,
                style = MaterialTheme.typography.body1
            )
            // The status line is aligned to the column's end. ADDED and any unlisted type fall to
            // else and show nothing. Each in-progress type gets a plain message and each failed
            // type gets an error message; ADDING_FAILED uses the server-not-reachable text.
            when (snippet.memberChangeType) {
                MemberChangeType.ADDING_IN_PROGRESS -> PlainMessage(
                    modifier = Modifier.align(Alignment.End),
                    text = stringResource(R.string.status_add_in_progress)
                )
                MemberChangeType.ADDING_FAILED -> ErrorMessage(
                    modifier = Modifier.align(Alignment.End),
                    text = stringResource(R.string.error_server_not_reachable)
                )
                MemberChangeType.EDITING_IN_PROGRESS -> PlainMessage(
                    modifier = Modifier.align(Alignment.End),
                    text = stringResource(R.string.status_update_in_progress)
                )
                MemberChangeType.EDITING_FAILED -> ErrorMessage(
                    modifier = Modifier.align(Alignment.End),
                    text = stringResource(R.string.error_updating_failed)
                )

                MemberChangeType.DELETING_IN_PROGRESS -> PlainMessage(
                    modifier = Modifier.align(Alignment.End),
                    text = stringResource(R.string.status_remove_in_progress)
                )
                MemberChangeType.DELETING_FAILED -> ErrorMessage(
                    modifier = Modifier.align(Alignment.End),
                    text = stringResource(R.string.error_delete_failed)
                )
                else -> Unit
            }
        }
    }
}
