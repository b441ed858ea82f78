package com.selderia.mobile.jobs

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.core.os.bundleOf
import api.InternalCommApi
import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.presentation.ui.activities.MainActivity
import com.selderia.mobile.presentation.viewmodels.teamchat.rooms.CreateRoomViewModel
import com.selderia.mobile.presentation.viewmodels.teamchat.rooms.RoomEvent
import com.selderia.mobile.testing.StandInApp
import com.selderia.mobile.testing.addTeammate
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.testing.hiltViewModelOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 62: a private room is created with a teammate, then opened for editing with its members ticked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class GCreateRoomTest {
    private val app = StandInApp()
    private val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(app).around(compose)

    @Test
    fun aCreatedRoomIsListedAndOpensWithItsMembers() {
        val dana = app.addTeammate("Dana", "Reyes")
        val create = hiltViewModelOf<CreateRoomViewModel>(compose.activity)
        val events = mutableListOf<RoomEvent>()
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { create.eventFlow.collect { events += it } }
        awaitMain { create.users.any { it.userId == dana } }
        create.setRoomName("Night shift")
        create.setIsPrivate(true)
        create.toggleParticipantSelection(dana)
        create.createRoom()
        awaitMain { events.isNotEmpty() }
        collecting.cancel()
        val roomId = (events.single() as RoomEvent.CreateRoomSuccess).roomId

        val room = runBlocking { app.api<InternalCommApi>().getRooms() }.results!!.single { it.roomId == roomId }
        assertEquals("Night shift", room.roomName)
        assertTrue(room.isPrivate)
        val edit = hiltViewModelOf<CreateRoomViewModel>(compose.activity,
            bundleOf("is_editing_arg" to true, "room_id_arg" to roomId, "room_name_arg" to room.roomName), key = "edit")
        awaitMain { dana in edit.selectedParticipantsIds }
    }
}
