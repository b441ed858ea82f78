package com.selderia.mobile.presentation.ui.composables.fundamental.bottomsheet

import androidx.compose.material.MaterialTheme
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R

object BottomSheetComposables {
    val back: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_back_arrow),
            contentDescription = "back",
            modifier = Modifier.size(32.dp),
            tint = MaterialTheme.colors.primary
        )
    }

    /**
     * Draws the same icon as back.
     */
    val backIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_back_arrow),
            contentDescription = "back",
            modifier = Modifier.size(32.dp),
            tint = MaterialTheme.colors.primary
        )
    }
}
