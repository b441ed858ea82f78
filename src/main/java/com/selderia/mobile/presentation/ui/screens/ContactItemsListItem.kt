package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import clickable.ClickableComposables
import com.selderia.mobile.presentation.ui.composables.items.ContactItem
import contact.dto.Contact
import kotlin.jvm.internal.Lambda
import layout.DimensionResources
import layout.PaddingModifiers

/**
 * Draws one clickable, padded contact row per lazy list index.
 */
class ContactItemsListItem(
    private val items: List<Any?>,
    private val navHostController: NavHostController
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(lazyItemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller has not yet set the changed bits for an argument, the composer is asked
        // whether it changed.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(lazyItemScope)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skips when neither the scope nor the index changed and the composer allows skipping.
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The cast throws if an item at this index is not a Contact.
            val item = items[index] as Contact
            ContactItem(
                modifier = PaddingModifiers.padding(modifier = ClickableComposables.clickable(Modifier, null, NavigateToContactAction(navHostController, item), 7), horizontal = DimensionResources.dimensionResource(2131165641, composer), vertical = DimensionResources.dimensionResource(2131165642, composer)),
                item,
                composer,
                64,
                0
            )
        }
    }
}
