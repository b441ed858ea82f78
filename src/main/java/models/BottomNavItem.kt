package models

import j0.c_2

/**
 * One bottom navigation entry, with separate icons for the selected and unselected states.
 */
data class BottomNavItem(
    val name: String,
    val route: String,
    val selectedIcon: c_2,
    val unselectedIcon: c_2,
    val badgeCount: Int
)
