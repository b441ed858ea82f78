package com.selderia.mobile.presentation.ui.composables.conversation.usertyping

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.Avatar
import com.selderia.mobile.presentation.ui.composables.shared.animated.LoadingHorizontalDotsAnimation
import com.selderia.mobile.presentation.ui.theme.AppColors

/**
 * User Typing indicator composable.
 *
 * This composable displays a "typing" indicator with a loading animation,
 * the user's first and last name, a label indicating they are typing, and their avatar.
 *
 * @param modifier Modifier for the composable.
 * @param firstName The first name of the user.
 * @param lastName The last name of the user.
 * @param avatar The URL or identifier of the user's avatar.
 */
@Composable
internal fun UserTypingContent(
    modifier: Modifier = Modifier,
    firstName: String,
    lastName: String,
    avatar: String,
) {
    // With End alignment, the typing bubble row and the label below it both line up on the right
    // edge.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.End,
    ) {
        Row(
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Rounded bubble holding the animated typing dots
            Box(
                modifier =
                    Modifier
                        .background(color = AppColors.typingBubble, shape = RoundedCornerShape(50))
                        .padding(horizontal = 16.dp, vertical = 8.dp),
            ) {
                // The size, spacing and travel values are passed as plain numbers in the
                // animation's own units, not as dp.
                LoadingHorizontalDotsAnimation(
                    circleSize = 3f,
                    circleColor = AppColors.typingDots,
                    spaceBetween = 1f,
                    travelDistance = 4f,
                )
            }

            // The 5dp start padding is the only gap between the bubble and the avatar, since the
            // row itself adds no spacing.
            Avatar(
                modifier = Modifier.padding(start = 5.dp),
                firstName = firstName,
                lastName = lastName,
                imageUrl = avatar,
                size = 24f,
            )
        }

        // The string is built from three parts joined by single spaces. If both names are empty,
        // it starts with two spaces before the label. maxLines of 1 plus Ellipsis cuts long names
        // off with an ellipsis, so the label may end up partly or fully hidden.
        Text(
            text = "$firstName $lastName ${stringResource(id = R.string.label_is_typing)}",
            color = AppColors.textLightGray,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.overline,
        )
    }
}
