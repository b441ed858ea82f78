/*
 * Renders a bottom navigation bar under a faint full-width divider, with one entry per
 * BottomNavItem. The current destination comes from the NavController's back stack. Each entry
 * decides on its own whether it is selected, which swaps in its selected icon and tints it with
 * the primary color instead of AppColors.textLightGray. Navigation is left to the caller through
 * onItemClick, which fires only for entries that are not already selected.
 */
package com.selderia.mobile.presentation.ui.composables

import models.BottomNavItem
import com.selderia.mobile.presentation.ui.theme.AppColors
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState

@Composable
fun BottomNavBar(
    items: List<BottomNavItem>,
    navController: NavController,
    modifier: Modifier = Modifier,
    onItemClick: (BottomNavItem) -> Unit
) {

    // Observed as state, so a new back stack entry recomposes the bar and moves the selection
    // highlight.
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.onBackground.copy(alpha = 0.05f),
            thickness = 0.5.dp
        )

        // The caller's modifier is applied to this row only, while the outer Column and divider
        // always fill the width. Elevation 0 leaves the divider as the only separation from the
        // content above.
        BottomNavigation(
            modifier = modifier,
            backgroundColor = MaterialTheme.colors.background,
            elevation = 0.dp
        ) {
            items.forEach { item ->
                val isSelected = navBackStackEntry?.destination?.route.toString().contains(item.route)
                val iconVector = if (isSelected) item.selectedIcon else item.unselectedIcon

                val selectedColor = MaterialTheme.colors.primary
                val disabledColor = AppColors.textLightGray

                BottomNavigationItem(
                    selected = isSelected,
                    onClick = { if (!isSelected) onItemClick(item) },
                    icon = {
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally,
                            modifier = Modifier
                        ) {
                            // Counts of zero or below show the plain icon without any badge.
                            if (item.badgeCount > 0) {
                                BadgedBox(
                                    badge = {
                                        Badge(
                                            backgroundColor = MaterialTheme.colors.error
                                        ) {
                                            BadgeContent(item)
                                        }
                                    }
                                ) {
                                    Icon(
                                        imageVector = iconVector,
                                        contentDescription = item.name
                                    )
                                }
                            } else {
                                Icon(
                                    imageVector = iconVector,
                                    contentDescription = item.name
                                )
                            }

                            Text(
                                text = item.name,
                                fontSize = 10.sp,
                                textAlign = TextAlign.Center
                            )
                        }
                    },
                    selectedContentColor = selectedColor,
                    unselectedContentColor = disabledColor
                )
            }
        }
    }
}
