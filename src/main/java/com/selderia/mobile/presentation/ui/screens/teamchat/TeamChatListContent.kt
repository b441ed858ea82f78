/*
 * Fills a lazy list with two sections in order: one item per filtered teammate, then one per
 * filtered room. Each section builds its content type and item content from the same list whose
 * size sets its count, and both item builders get the nav controller.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavHostController
import models.Teammate
import app.chat.model.RoomEntity

internal class TeamChatListContent(
    private val filteredTeammates: List<Teammate>,
    private val filteredRooms: List<RoomEntity>,
    private val navHostController: NavHostController,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val teammates = filteredTeammates
        scope.items(
            count = teammates.size,
            contentType = TeammateContentType(NullPlaceholderType, teammates),
            itemContent = MediaItemContent(teammates, navHostController),
        )
        val rooms = filteredRooms
        scope.items(
            count = rooms.size,
            contentType = RoomContentType(NullResultFunction, rooms),
            itemContent = FileItemContent(rooms, navHostController),
        )
    }
}
