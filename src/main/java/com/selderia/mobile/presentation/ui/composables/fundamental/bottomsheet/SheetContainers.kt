/*
 * Two bottom-sheet bodies, each a column with 16 dp horizontal and 8 dp vertical padding. One can
 * put a close button above the caller's content. The other puts a heading row above the content,
 * with the caller's trailing actions sharing that row with the title. Both only lay things out:
 * closing or hiding the sheet is left to the lambdas the caller passes in.
 */
package com.selderia.mobile.presentation.ui.composables.fundamental.bottomsheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A bottom sheet body; with [onClose] a close button sits at its top end. */
@Composable
fun BottomSheetContainer(
    modifier: Modifier = Modifier,
    onClose: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    Column(modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        // The close row exists only when onClose is given, so a null onClose leaves the content
        // flush at the top.
        if (onClose != null) {
            // A full-width box aligned CenterEnd pushes the button to the trailing edge, which is
            // the right side in left-to-right layouts.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
                IconButton(onClick = onClose) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = "close")
                }
            }
        }
        content()
    }
}

/** A bottom sheet with a title row (and optional [actions] at its end) above [content]. */
@Composable
fun TitledBottomSheet(
    modifier: Modifier = Modifier,
    title: String,
    actions: (@Composable RowScope.() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    Column(modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1 gives the title all the width the actions leave over, which keeps the
            // actions at the row's end.
            Text(text = title, modifier = Modifier.weight(1f), style = MaterialTheme.typography.h3)
            // The actions run with the row as receiver, so they can use RowScope modifiers; a null
            // block adds nothing.
            actions?.invoke(this)
        }
        content()
    }
}
