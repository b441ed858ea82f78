/*
 * Shows a small circular floating button that springs between -32 dp when disabled and 32 dp when
 * enabled, driven by a transition over VisibilityState. The button is drawn only while the
 * animated offset is positive, and the offset is negated so larger values move it upward.
 */
package com.selderia.mobile.presentation.ui.composables.conversation.footer

import androidx.compose.foundation.layout.size
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selderia.mobile.presentation.ui.theme.AppColors

/**
 * Circular "jump to bottom" button that animates in/out based on [enabled].
 */
@Composable
fun jumpToBottomButton(
	enabled: Boolean,
	onClicked: () -> Unit,
	modifier: Modifier = Modifier,
) {
	val visibilityState =
		if (enabled) VisibilityState.VISIBLE else VisibilityState.GONE

	val transition =
		updateTransition(
			targetState = visibilityState,
			label = "jump to bottom transition"
		)

	// Example: when enabled turns true, the value springs from -32 to 32 dp. The button appears
	// once the value passes 0 and settles 32 dp above its laid-out position.
	val animatedOffset by
		transition.animateDp(
			transitionSpec = JumpToBottomAnimationSpec,
			label = "jump to bottom"
		) { state ->
			if (state == VisibilityState.GONE)
				(-32).dp
			else
				32.dp
		}

	// The button is only shown while it is offset into view
	if (animatedOffset > 0.dp) {
		val iconTint =
			MaterialTheme.colors.primary

		val offsetModifier =
			modifier.offset(y = -animatedOffset)

		FloatingActionButton(
			onClick = onClicked,
			modifier =
				offsetModifier.size(36.dp),
			shape =
				CircleShape,
			backgroundColor =
				AppColors.highlightColor(),
			contentColor = iconTint,
			content =
				JumpToBottomIcons.jumpToBottomIcon
		)
	}
}
