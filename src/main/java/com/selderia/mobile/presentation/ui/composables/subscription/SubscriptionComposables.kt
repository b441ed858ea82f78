/*
 * Holds the banner content that ExpiredSubscriptionBanner animates, as a Java-visible mutable
 * field that passes its scope receiver on to SubscriptionBannerLambda.
 */
package com.selderia.mobile.presentation.ui.composables.subscription

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

object SubscriptionComposables {
    @JvmField
    var lambda_1: @Composable AnimatedVisibilityScope.() -> Unit = { SubscriptionBannerLambda(this) }
}
