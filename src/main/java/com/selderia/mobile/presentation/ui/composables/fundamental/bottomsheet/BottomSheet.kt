package com.selderia.mobile.presentation.ui.composables.fundamental.bottomsheet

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
import A.U0_2
import model.BottomSheetData
import K.LocalColors
import K.LocalTypography
import com.selderia.mobile.presentation.ui.theme.AppColors

/**
 * Lays out a drag handle, an optional title and one row per action, all passing the same
 * onDismiss.
 */
@Composable
fun BottomSheetContent(modifier: Modifier = Modifier, bottomSheetData: BottomSheetData, onDismiss: () -> Unit) {
    // The padding comes before background, so the rounded surface is inset 12dp from the sides and
    // bottom rather than reaching the edges.
    Column(
        modifier = U0_2.r(modifier.fillMaxWidth())
            .padding(bottom = 12.dp)
            .padding(horizontal = 12.dp)
            .background(
                color = LocalColors.current.a(),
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

        // A null title draws nothing and the actions sit right under the handle.
        bottomSheetData.title?.let { title ->
            Text(
                text = title,
                color = LocalColors.current.g(),
                style = LocalTypography.current.c
            )
        }

        // Actions appear in list order; an empty list leaves only the handle and title.
        bottomSheetData.actions.forEach { action ->
            ActionItem(bottomSheetAction = action, onDismiss = onDismiss)
        }
    }
}
