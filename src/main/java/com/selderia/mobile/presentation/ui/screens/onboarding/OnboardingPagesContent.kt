/*
 * Composable renderer that shows OnboardingPageItem for pages[i]. The index i must be valid for
 * the list given at construction.
 */
package com.selderia.mobile.presentation.ui.screens.onboarding

import androidx.compose.runtime.Composable
import model.OnboardingPage

internal class OnboardingPagesContent(
    private val pages: List<OnboardingPage>
) {
    @Composable
    operator fun invoke(i: Int) {
        OnboardingPageItem(
            data = pages[i]
        )
    }
}
