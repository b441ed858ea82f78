/*
 * Shows or hides the banner content held in SubscriptionComposables.lambda_1, expanding it
 * vertically when the state turns true and shrinking it away when false; reading value here makes
 * it follow each change.
 */
package com.selderia.mobile.presentation.ui.composables.subscription

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

@Composable
fun ExpiredSubscriptionBanner(showExpiredSubscriptionBanner: State<Boolean>) {
    val visible = showExpiredSubscriptionBanner.value
    val enter = expandVertically()
    val exit = shrinkVertically()
    AnimatedVisibility(visible, enter = enter, exit = exit, content = SubscriptionComposables.lambda_1)
}
