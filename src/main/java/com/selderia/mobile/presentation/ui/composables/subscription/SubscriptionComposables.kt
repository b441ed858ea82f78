package com.selderia.mobile.presentation.ui.composables.subscription

import O.i_2
import kotlin.jvm.functions.Function3
import u.f_2

/**
 * Holds the banner content as one shared composable lambda instead of a new one per call.
 */
object SubscriptionComposables {
    @JvmField
    var lambda_1: Function3<f_2, i_2, Int, Unit> = V.c_2.c(
        1728864194, false, SubscriptionBannerLambda
    )
}
