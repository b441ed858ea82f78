package com.selderia.mobile.presentation.ui.composables

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.runtime.Composable

/** Icon slots of the date input fields, kept as shared lambdas. */
object DateInputComposables {
    /** Trailing calendar icon of the birthday field. */
    val lambda1: @Composable () -> Unit = {
        Icon(Icons.Filled.DateRange, contentDescription = null, tint = MaterialTheme.colors.primary)
    }

    /** Trailing drop-down arrow of the local date field. */
    val lambda2: @Composable () -> Unit = {
        Icon(Icons.Filled.ArrowDropDown, contentDescription = null)
    }

    /** Leading calendar icon of the local date field. */
    val lambda3: @Composable () -> Unit = {
        Icon(Icons.Filled.DateRange, contentDescription = null, tint = MaterialTheme.colors.primary)
    }
}
