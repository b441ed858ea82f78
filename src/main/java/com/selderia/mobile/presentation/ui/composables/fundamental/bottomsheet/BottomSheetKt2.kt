/*
 * Builds two bottom-sheet containers for Jetpack Compose that share one look: a column on the
 * theme's primary color with 8dp rounded top corners, 20dp side padding and a centred gray drag
 * handle at the top. The plain variant can place a back arrow above the caller's content. The
 * titled variant instead puts a header row with an optional back arrow, the title and optional
 * trailing icons before the content. Neither holds state, and each back arrow appears only when a
 * callback is passed.
 */
package com.selderia.mobile.presentation.ui.composables.fundamental.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ModalBottomSheet(
    modifier: Modifier = Modifier,
    onBackPressed: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    val backgroundColor = MaterialTheme.colors.primary
    // The caller's modifier comes first, so any size or outer padding it sets applies outside the
    // colored shape. The background is applied before the horizontal padding, so the color also
    // fills the 20dp side margins.
    Column(
        modifier =
            modifier
                .background(
                    color = backgroundColor,
                    shape =
                        RoundedCornerShape(
                            topStart = 8.dp,
                            topEnd = 8.dp,
                        ),
                ).padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Drag handle
        Box(
            modifier =
                Modifier
                    .padding(vertical = 12.dp)
                    .width(60.dp)
                    .height(4.dp)
                    .background(color = com.selderia.mobile.presentation.ui.theme.AppColors.gray, shape = RoundedCornerShape(50)),
        )
        // A null callback leaves out the button entirely, so the content starts directly under the
        // drag handle.
        if (onBackPressed != null) {
            // Aligning to Start overrides the column's centred alignment for this child only, so
            // the arrow sits at the left edge while the handle and content stay centred.
            IconButton(
                onClick = onBackPressed,
                modifier =
                    Modifier
                        .height(32.dp)
                        .align(Alignment.Start),
            ) {
                Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
            }
        }
        // Caller content is centred horizontally by the column unless it fills the width itself.
        content()
    }
}

@Composable
fun ModalBottomSheetWithTitle(
    modifier: Modifier = Modifier,
    title: String,
    onBackPressed: (() -> Unit)? = null,
    trailingIcons: @Composable (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    val backgroundColor = MaterialTheme.colors.primary
    Column(
        modifier =
            modifier
                .background(
                    color = backgroundColor,
                    shape =
                        RoundedCornerShape(
                            topStart = 8.dp,
                            topEnd = 8.dp,
                        ),
                ).padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Drag handle
        Box(
            modifier =
                Modifier
                    .padding(vertical = 12.dp)
                    .width(60.dp)
                    .height(4.dp)
                    .background(color = com.selderia.mobile.presentation.ui.theme.AppColors.gray, shape = RoundedCornerShape(50)),
        )
        // The row fills the width and uses SpaceBetween, so the leading group of arrow and title
        // sits at the start and the trailing icons are pushed to the end.
        Row(
            modifier = Modifier.fillMaxWidth().align(Alignment.Start),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With no callback the title alone starts the leading group, so it sits flush with
                // the side padding.
                if (onBackPressed != null) {
                    IconButton(
                        onClick = onBackPressed,
                        modifier = Modifier.height(32.dp),
                    ) {
                        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                    }
                }

                Text(
                    text = title,
                    style = MaterialTheme.typography.h1,
                )
            }
            // When trailingIcons is null this row is empty, and the leading group still stays at
            // the start.
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                trailingIcons?.invoke()
            }
        }
        content()
    }
}
