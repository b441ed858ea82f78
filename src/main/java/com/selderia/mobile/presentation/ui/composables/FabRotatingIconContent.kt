package com.selderia.mobile.presentation.ui.composables

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.vector.ImageVector

// Rotation transition for the FAB icon
fun FabRotatingIconContent(
    fabIcon: ImageVector,
    rotation: State<Float>
): @Composable () -> Unit = {
    Icon(
        imageVector = fabIcon,
        contentDescription = null,
        modifier = Modifier.rotate(rotation.value)
    )
}
