package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composer
import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel

class NewMessageContent(
    private val newMessageViewModel: NewMessageViewModel,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The row is recomposed unless the inputs are unchanged and the composer can skip.
        if ((changed and 0xb) != 2 || !composer.skipping) {
            LazyRow(
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                false,
                RecentMessagesBuilder(newMessageViewModel),
                composer,
                0,
                255,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
