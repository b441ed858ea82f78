/*
 * Navigates to linkRoute followed by a slash and the item's isLinked value whenever that value is
 * non-null, and ignores any settings route. When isLinked is null it does nothing.
 */
package com.selderia.mobile.presentation.ui.screens.integrations

import androidx.navigation.NavHostController
import app.integration.model.Integration

class NavigateWithFlagAction(
    private val item: Integration,
    private val navHostController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        item.isLinked
            ?.let {
                navHostController.navigate(
                    "${item.linkRoute}/$it"
                )
            }
    }
}
