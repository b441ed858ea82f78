/*
 * Holds a reusable icon content lambda that draws the Yobi drawable; a Color.Unspecified tint
 * leaves the drawable's own colors as they are instead of recoloring it.
 */
package com.selderia.mobile.presentation.ui.composables.shared.buttons

import androidx.compose.ui.graphics.Color
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.selderia.mobile.R

object YobiIconComposables {
    val yobiIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_yobi),
            contentDescription = "Yobi",
            tint = Color.Unspecified
        )
    }

}
