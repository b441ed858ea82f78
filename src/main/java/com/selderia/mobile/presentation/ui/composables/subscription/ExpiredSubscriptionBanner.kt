package com.selderia.mobile.presentation.ui.composables.subscription

import O.R0_2
import O.U0_2
import O.i_2
import u.c_2
import u.t_2

/**
 * Shows the subscription banner only while the state holds true, animating in and out.
 */
fun ExpiredSubscriptionBanner(showExpiredSubscriptionBanner: R0_2<Boolean>, composer: i_2, changed: Int) {
    val restartComposer = composer.p(-1447543574)
    var dirty = changed
    // When the caller gave no stability bits for the parameter, compare it here: 4 means changed,
    // 2 means the same.
    if (changed and 0xe == 0) {
        dirty = (if (restartComposer.J(showExpiredSubscriptionBanner)) 4 else 2) or changed
    }
    // Skips the body only when nothing changed and the composer allows skipping.
    if (dirty and 0xb == 2 && restartComposer.s()) {
        restartComposer.y()
    } else {
        val visible = showExpiredSubscriptionBanner.value
        val enter = t_2.b(null, null, null, 15)
        val exit = t_2.g(null, null, null, 15)
        c_2.b(visible, null, enter, exit, null, SubscriptionComposables.lambda_1, restartComposer, 200064, 18)
    }
    val scope = restartComposer.W()
    if (scope != null) {
        // Runs this function again when the scope is recomposed
        scope.d = { recomposer: i_2, _: Int ->
            ExpiredSubscriptionBanner(showExpiredSubscriptionBanner, recomposer, U0_2.b(changed or 1))
        }
    }
}
