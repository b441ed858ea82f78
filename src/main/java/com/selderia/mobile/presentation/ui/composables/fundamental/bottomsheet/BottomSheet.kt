/*
 * Renders a bottom sheet's body from a BottomSheetData value: a drag-handle bar, then the title if
 * there is one, then one ActionItem for each entry in actions, in list order. The same onDismiss
 * is passed to every ActionItem, which calls it after the tapped action runs, so the caller
 * decides how the sheet closes.
 */
package com.selderia.mobile.presentation.ui.composables.fundamental.bottomsheet

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selderia.mobile.presentation.ui.theme.AppColors

@Composable
fun BottomSheetContent(modifier: Modifier = Modifier, bottomSheetData: BottomSheetData, onDismiss: () -> Unit) {
    // navigationBarsPadding and the 12dp bottom and side padding come before background, so the
    // rounded background is drawn inset from the screen edges and above the navigation bar instead
    // of across the full width.
    Column(
        modifier = modifier.fillMaxWidth().navigationBarsPadding()
            .padding(bottom = 12.dp)
            .padding(horizontal = 12.dp)
            .background(
                color = MaterialTheme.colors.background,
                shape = RoundedCornerShape(12.dp)
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // Drag handle
        Box(
            modifier = Modifier
                .padding(vertical = 12.dp)
                .width(60.dp)
                .height(4.dp)
                .background(color = AppColors.lightGraySurface, shape = RoundedCornerShape(50))
        )

        // A null title adds nothing, so the first action sits right under the handle.
        bottomSheetData.title?.let { title ->
            Text(
                text = title,
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.h3
            )
        }

        bottomSheetData.actions.forEach { action ->
            ActionItem(bottomSheetAction = action, onDismiss = onDismiss)
        }
    }
}
