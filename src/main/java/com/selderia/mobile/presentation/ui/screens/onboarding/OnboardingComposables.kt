/*
 * Row-scope composable lambda that renders one string resource as text, handing the drawing to
 * TextButtonLabel.
 */
package com.selderia.mobile.presentation.ui.screens.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
internal object OnboardingComposables {
    /**
     * Exposed as a plain JVM field, read without a getter; being a var, it can be reassigned.
     */
    @JvmField
    var `lambda-1`: @Composable RowScope.() -> Unit = { TextButtonLabel(this) }

    // Label content of the onboarding text button.
    object TextButtonLabel {
        @Composable
        operator fun invoke(textButtonScope: RowScope) {
            Text(stringResource(2131886809))
        }
    }
}
