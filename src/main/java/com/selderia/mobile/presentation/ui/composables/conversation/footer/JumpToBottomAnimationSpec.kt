package com.selderia.mobile.presentation.ui.composables.conversation.footer

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * Spring used to animate the offset of the jump-to-bottom button.
 */
val JumpToBottomAnimationSpec: @Composable Transition.Segment<VisibilityState>.() -> FiniteAnimationSpec<Dp> =
	{
		spring(visibilityThreshold = Dp.VisibilityThreshold)
	}
