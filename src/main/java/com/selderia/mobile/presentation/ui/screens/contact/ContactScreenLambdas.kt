/*
 * Keeps each contact-screen composable as a lambda stored once in this object, so callers reuse
 * the same instance instead of building a new lambda on every recomposition.
 */
package com.selderia.mobile.presentation.ui.screens.contact

import A.ButtonScope
import androidx.compose.runtime.Composable

internal object ContactScreenLambdas {
    val lambda_1: @Composable () -> Unit = @Composable {
        ContactTextContent()
    }

    val lambda_2: @Composable () -> Unit = @Composable {
        ContactBackIcon()
    }

    /**
     * The ButtonScope receiver matches ContactTextButtonLabel's extension invoke, which needs that
     * scope.
     */
    val lambda_3: @Composable ButtonScope.() -> Unit = @Composable {
        ContactTextButtonLabel()
    }

    val lambda_4: @Composable () -> Unit = @Composable {
        ContactAddIcon()
    }

    val lambda_5: @Composable () -> Unit = @Composable {
        ContactInputField()
    }
}
