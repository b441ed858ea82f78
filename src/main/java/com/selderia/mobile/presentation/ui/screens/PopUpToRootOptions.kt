package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.PopUpToBuilder

/**
 * A pop-up options builder that configures pop-up behavior to remove the graph route.
 *
 * This builder sets the `inclusive` property to true, ensuring that the specified route is
 * also removed from the back stack when navigating.
 */
internal object PopUpToRootOptions : (PopUpToBuilder) -> Unit {
    /**
     * Inclusive, so the graph route given to popUpTo is also removed from the back stack.
     */
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = true
    }
}
