package com.selderia.mobile.presentation.ui.composables.task

import A.B0_2
import O.i_2
import kotlin.jvm.functions.Function3

/**
 * Button label held as a shared lambda so its identity stays stable.
 */
object TextButtonComposables {
    @JvmField
    var lambda_1: Function3<B0_2, i_2, Int, Unit> = V.c_2.c(
        -899576794, false, TextButtonLabelLambda.INSTANCE
    )
}
