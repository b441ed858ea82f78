package com.selderia.mobile.presentation.ui.composables.conversation.reformulate

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selderia.mobile.presentation.ui.composables.shared.animated.LoadingHorizontalDotsAnimation
import reformulation.ReformulateMessage

/** The reformulated-message popup: [onAccept] takes the proposed text, [onDismiss] closes it. */
@Composable
fun ReformulatedMessagePopup(
    modifier: Modifier = Modifier,
    visible: Boolean,
    reformulatedMessage: ReformulateMessage?,
    onDismiss: () -> Unit,
    onAccept: (String) -> Unit,
) {
    ReformulatePopup(
        modifier = modifier,
        visible = visible,
        reformulateMessage = reformulatedMessage,
        hidePopup = onDismiss,
        onUseClicked = onAccept,
    )
}

/** Three animated dots while a reformulation is being made. */
@Composable
fun ReformulateMessageLoading(modifier: Modifier = Modifier, isLoading: Boolean) {
    if (isLoading) {
        LoadingHorizontalDotsAnimation(modifier = modifier.padding(bottom = 16.dp), circleSize = 10f, spaceBetween = 6f, travelDistance = 8f)
    }
}
