package com.selderia.mobile.presentation.ui.composables.task

import A.B0_2
import O.i_2
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

object TaskComposables {
    /**
     * Task composables kept as shared singleton lambdas, so each has a stable identity across
     * recompositions.
     */
    @JvmField
    var lambda_1: Function2<i_2, Int, Unit> = V.c_2.c(
        2121657980, false, TaskTextLambda.INSTANCE
    )

    @JvmField
    var lambda_2: Function2<i_2, Int, Unit> = V.c_2.c(
        1452933131, false, MenuIconLambda.INSTANCE
    )

    @JvmField
    var lambda_3: Function3<B0_2, i_2, Int, Unit> = V.c_2.c(
        1760701150, false, DropdownEditItemLambda.INSTANCE
    )

    @JvmField
    var lambda_4: Function3<B0_2, i_2, Int, Unit> = V.c_2.c(
        -327967659, false, DropdownDeleteItemLambda.INSTANCE
    )
}
