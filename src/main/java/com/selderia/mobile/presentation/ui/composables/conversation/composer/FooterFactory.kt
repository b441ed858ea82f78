package com.selderia.mobile.presentation.ui.composables.conversation.composer

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FixedThreshold
import androidx.compose.material.ThresholdConfig
import androidx.compose.ui.unit.dp

/**
 * Swipe threshold factory; it ignores both anchor states and returns a fresh threshold every call
 * (the swipeable default, a fixed 56dp).
 */
@OptIn(ExperimentalMaterialApi::class)
object FooterFactory : (Int, Int) -> ThresholdConfig {
    override fun invoke(p1: Int, p2: Int): ThresholdConfig {
        return FixedThreshold(56.dp)
    }
}
