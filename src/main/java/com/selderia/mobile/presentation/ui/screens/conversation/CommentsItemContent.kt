/*
 * Shows a centered text button that reloads the selected interaction's comments;
 * CommentsLazyColumnContent shows it after a failed load.
 */
package com.selderia.mobile.presentation.ui.screens.conversation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.selderia.mobile.presentation.ui.composables.items.TextActionButton
import com.selderia.mobile.presentation.viewmodels.conversation.InteractionCommentsViewModel

@Composable
fun CommentsItemContent(
    column: ColumnScope,
    viewModel: InteractionCommentsViewModel
) {
    // Modifier.align exists only inside ColumnScope, so the passed scope is entered with with() to
    // build the modifier.
    val modifier = with(column) { Modifier.align(Alignment.CenterHorizontally) }
    TextActionButton(
        onClick = RefreshCommentsAction(viewModel),
        modifier = modifier
    )
}
