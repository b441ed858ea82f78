package com.selderia.mobile.jobs

import com.selderia.mobile.testing.CStart
import com.selderia.mobile.testing.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 28: typing in a conversation tells the team (messages/typing), and the socket's typing event shows who types. */
@RunWith(RobolectricTestRunner::class)
class CTypingTest {
    private val start = CStart()
    @get:Rule val rules = start.rules

    @Test
    fun typingInAConversationShowsTheTypistToTheTeam() {
        val caller = "+15550006767"
        val vm = start.conversation("channels", start.app.messageFromOutside(caller, "Hello?").get("channel_id").asString, caller)
        vm.reloadMessages()
        awaitMain { vm.interactionChannelIdValue != null }

        vm.setTextInput("One moment")
        awaitMain { vm.usersTypingStateList.isNotEmpty() }

        // This start stores no current user, so the typist is not known to be this user and shows once.
        assertEquals(start.app.login.user.userId.toString(), vm.usersTypingStateList.single().userId)
    }
}
