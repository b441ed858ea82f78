package com.selderia.mobile.presentation.ui.screens.settings.businesshours

/**
 * Gives every row a null content type. The index read still throws for an index out of range.
 */
class TimeZoneItemGetter(private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Every item has no content type; the lookup only checks the index.
        items[index]
        return null
    }
}
