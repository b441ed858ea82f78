/*
 * Holds one stored composable that draws a filled downward arrow 18 dp tall with no content
 * description.
 */
package com.selderia.mobile.presentation.ui.composables.conversation.footer

import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Holds the arrow-down icon content of the jump-to-bottom button.
 */
object JumpToBottomIcons {

	/**
	 * Kept as a single val, so the same lambda instance is handed to FloatingActionButton on every
	 * recomposition.
	 */
	val jumpToBottomIcon: @Composable () -> Unit =
		{
			Icon(
				imageVector = Icons.Filled.ArrowDownward,
				contentDescription =
					null,
				modifier =
					Modifier.height(18.dp),
			)
		}
}
