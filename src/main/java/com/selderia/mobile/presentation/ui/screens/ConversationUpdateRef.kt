/*
 * Exposes the view model's onPlayVideoClick as a (String, String, Long) function, moving the Long
 * argument first when forwarding.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel

class ConversationUpdateRef(private val v: ConversationViewModel) : Function3<String, String, Long, Unit> {
    override fun invoke(p1: String, p2: String, p3: Long) {
        v.onPlayVideoClick(p3, p1, p2)
    }
}
