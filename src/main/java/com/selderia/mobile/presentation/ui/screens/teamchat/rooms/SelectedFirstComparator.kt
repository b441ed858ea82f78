/*
 * Orders users by selection alone, using the view model's selectedParticipantsIds, so that sorting
 * puts selected participants ahead of the rest.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat.rooms

import com.selderia.mobile.presentation.viewmodels.teamchat.rooms.CreateRoomViewModel
import app.ixletia.IxleTiaUserDto
import java.util.Comparator

/**
 * Sorts users so that selected participants come first.
 */
internal class SelectedFirstComparator(
    private val createRoomViewModel: CreateRoomViewModel,
) : Comparator<IxleTiaUserDto> {
    /**
     * The values are negated because false sorts before true: a selected user maps to false and
     * comes first. Two users with equal status compare as 0.
     */
    override fun compare(
        a: IxleTiaUserDto,
        b: IxleTiaUserDto,
    ): Int =
        compareValues(
            !createRoomViewModel.selectedParticipantsIds.contains(a.userId),
            !createRoomViewModel.selectedParticipantsIds.contains(b.userId),
        )
}
