/*
 * Lists the inbox filter choices, each pairing a chip background color with the filter's string
 * value; ARCHIVED and BLOCKED share one color.
 */
package com.selderia.mobile.presentation.viewmodels.home

import androidx.compose.ui.graphics.Color

///////////////////////////////////////////////////////////////////////////
// Enum Classes
///////////////////////////////////////////////////////////////////////////
enum class InboxFilter(val backgroundColor: Color, val value: String) {
    INBOX(Color(0xFFE5E8FE), "active"),
    UNREAD(Color(0x33ED6666), "unread"),
    ARCHIVED(Color(0x33AEAEB2), "archived"),
    BLOCKED(Color(0x33AEAEB2), "blocked")
}
