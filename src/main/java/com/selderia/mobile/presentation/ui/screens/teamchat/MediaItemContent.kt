/*
 * Draws one teammate row in a lazy list. The row shows an avatar built from the first name, last
 * name and avatar, followed by the full name. Tapping anywhere on the row runs
 * OpenThreadNavigation for that teammate.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.composables.Avatar
import models.Teammate

// content slot for users list
internal class MediaItemContent(
    private val items: List<Teammate>,
    private val navHostController: NavHostController,
) {
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
    ) {
        // Throws when index is outside items, so the lazy list's item count must come from this
        // same list.
        val teammate = items[index]
        // Because clickable is applied before the padding and background, the whole full-width
        // row, including its outer 16dp margin, responds to taps. The tinted shape sits inside
        // that margin.
        Row(
            modifier =
            Modifier
                .clickable(
                    onClick = OpenThreadNavigation(navHostController, teammate),
                )
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .background(
                    MaterialTheme.colors.secondary.copy(alpha = 0.05f),
                    MaterialTheme.shapes.small,
                )
                .padding(start = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Avatar gets both name parts alongside the avatar value, at a fixed size of 36.
            Avatar(
                firstName = teammate.getFirstname(),
                lastName = teammate.getLastname(),
                avatar = teammate.getAvatar(),
                size = 36,
            )

            Spacer(modifier = Modifier.width(16.dp))

            // weight(1f) fills the width left after the avatar and spacer, and the 16dp vertical
            // padding sets the row height around the single name line.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(vertical = 16.dp),
            ) {
                Text(text = teammate.getFullName(), style = MaterialTheme.typography.h3)
            }
        }
    }
}
