/*
 * Holds one Java-visible mutable composable that passes its RowScope receiver to the shared
 * TextButtonLabelLambda INSTANCE.
 */
package com.selderia.mobile.presentation.ui.composables.task

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object TextButtonComposables {
    @JvmField
    var lambda_1: @Composable RowScope.() -> Unit = { TextButtonLabelLambda.INSTANCE(this) }
}
