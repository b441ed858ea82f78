/*
 * Holds four composable bodies as Java-visible mutable fields, each forwarding to one shared task
 * lambda INSTANCE; lambda_3 and lambda_4 also pass their RowScope receiver along.
 */
package com.selderia.mobile.presentation.ui.composables.task

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object TaskComposables {
    @JvmField
    var lambda_1: @Composable () -> Unit = { TaskTextLambda.INSTANCE() }

    @JvmField
    var lambda_2: @Composable () -> Unit = { MenuIconLambda.INSTANCE() }

    @JvmField
    var lambda_3: @Composable RowScope.() -> Unit = { DropdownEditItemLambda.INSTANCE(this) }

    @JvmField
    var lambda_4: @Composable RowScope.() -> Unit = { DropdownDeleteItemLambda.INSTANCE(this) }
}
