package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.PopUpToBuilder

/**
 * A pop-up options builder that configures pop-up behavior to include the route being popped.
 *
 * This builder sets the `inclusive` property to true, ensuring that the specified route is
 * also removed from the back stack when navigating.
 */
private object PopUpToInclusiveOptions : (PopUpToBuilder) -> Unit {
    /**
     * Inclusive means the popUpTo route itself is removed too, not just the entries above it.
     */
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = true
    }
}
