/*
 * Draws a tappable summary of a comment thread: up to three overlapping commenter avatars, a
 * plural-aware comment count and an enter icon, inside a bordered, shadowed rounded box. The
 * column fills the width and pushes the box to the side given by alignment. A corner connector is
 * drawn on that same side, before the box for Start and after it for End. Any other alignment
 * draws no connector. Tapping the box calls onClick.
 */
package com.selderia.mobile.presentation.ui.composables.conversation.comments

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.Avatar
import com.selderia.mobile.presentation.ui.composables.shared.BadgeCorner
import com.selderia.mobile.presentation.ui.composables.shared.DirectionalBorder
import com.selderia.mobile.presentation.ui.theme.AppColors
import app.ixletia.IxleTiaUserDto

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CommentsRow(
    modifier: Modifier = Modifier,
    commenters: List<IxleTiaUserDto>,
    commentsCount: Int,
    alignment: Alignment.Horizontal,
    onClick: () -> Unit = {},
) {
    // One colour is shared by both connectors and the box border, so the connector and the box
    // outline match.
    val borderColor = AppColors.textLightGray
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = alignment,
    ) {
        Row {
            // Connector on the side the row is aligned to
            if (alignment == Alignment.Start) {
                // The connector uses the same 1.5 stroke as the box border, so the two lines look
                // equally thick.
                DirectionalBorder(modifier = Modifier, BadgeCorner.LEFT_BOTTOM, borderColor, 1.5f, DpSize(12.dp, 32.dp))
            }
            // Modifier order matters here. The outer padding comes before clickable, so the 6 dp
            // side gaps and the 18 dp top gap are not part of the tap area. The shadow is applied
            // before clip, so the shadow is not cut off. Background and border then follow the
            // clipped rounded shape, and the last 4 dp padding sits inside the border.
            Row(
                modifier = Modifier
                    .padding(horizontal = 6.dp)
                    .padding(top = 18.dp)
                    .clickable(role = Role.Button, onClick = onClick)
                    .shadow(elevation = 2.dp, shape = RoundedCornerShape(12.dp))
                    .clip(RoundedCornerShape(12.dp))
                    .background(MaterialTheme.colors.background)
                    .border(1.5.dp, borderColor, RoundedCornerShape(12.dp))
                    .padding(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box {
                    // Only indices 0 to 2 are drawn. Each avatar starts 12 dp further in, at 0, 12
                    // and 24 dp, so the 20-size avatars overlap by 8. Box stacks later children on
                    // top of earlier ones.
                    commenters.forEachIndexed { index, owner ->
                        if (index < 3) {
                            Avatar(
                                modifier = Modifier.padding(start = (index * 12).dp),
                                firstName = owner.givenName,
                                lastName = owner.lastName,
                                imageUrl = owner.avatar,
                                size = 20f,
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.width(8.dp))
                // The count is passed twice: once to pick the plural form and once as the format
                // argument. It is independent of how many commenters are listed.
                Text(
                    text = pluralStringResource(R.plurals.comments_count, commentsCount, commentsCount),
                    style = MaterialTheme.typography.caption,
                )
                Spacer(modifier = Modifier.width(16.dp))
                Icon(
                    painter = painterResource(R.drawable.ic_enter),
                    contentDescription = "enter",
                    modifier = Modifier.size(16.dp),
                    tint = MaterialTheme.colors.onBackground,
                )
            }
            // This mirrors the Start case, so the connector always sits on the outer edge the box
            // is aligned to.
            if (alignment == Alignment.End) {
                DirectionalBorder(modifier = Modifier, BadgeCorner.RIGHT_BOTTOM, borderColor, 1.5f, DpSize(12.dp, 32.dp))
            }
        }
    }
}
