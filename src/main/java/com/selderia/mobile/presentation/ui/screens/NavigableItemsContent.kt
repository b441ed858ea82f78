package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.selderia.mobile.data.models.Link
import com.selderia.mobile.presentation.ui.composables.items.LinkItem

/**
 * A composable function to display the content for navigable items.
 *
 * @param navHostController The navigation host controller.
 * @param items List of navigable items.
 */
private class NavigableItemsContent(
    private val items: List<Link>,
    private val navHostController: NavHostController,
) {
    /**
     * Looks up the item by index, so index must be within items; the click navigates using that
     * item.
     */
    @Composable
    operator fun LazyItemScope.invoke(
        index: Int,
    ) = with(items[index]) {
        // The click is added before padding, so the 16 dp vertical padding lies inside the
        // clickable area.
        LinkItem(
            modifier = Modifier
                .clickable(onClick = NavigateToTagAction2(navHostController, this))
                .padding(vertical = 16.dp),
            title = title,
            subtitle = subtitle,
            icon = icon,
            description = description,
        )
    }
}
