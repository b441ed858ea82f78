package com.selderia.mobile.presentation.ui.screens

import androidx.compose.runtime.Composer
import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel
import contact.dto.Contact
import kotlin.jvm.internal.Lambda

/**
 * Draws a chip for each selected entry: a raw String is shown as typed, and a Contact is shown by
 * name.
 */
class NewMessageListContent(private val newMessageViewModel: NewMessageViewModel) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        newMessageViewModel.apply {
            // Each branch opens its own group so that mixing entry types does not mix up the
            // remembered state between them.
            for (contact in selectedContactsFlow) {
                when (contact) {
                    is String -> {
                        composer.startReplaceableGroup(254388536)
                        SelectableChip(
                            3072,
                            1,
                            SendMessageAction(newMessageViewModel, contact),
                            NewMessageItemClickAction(newMessageViewModel, contact),
                            composer,
                            null,
                            contact,
                            true
                        )
                        composer.endReplaceableGroup()
                    }

                    is Contact -> {
                        composer.startReplaceableGroup(254389000)
                        // fullName is used first; givenName is the fallback when fullName is null.
                        val label = contact.fullName ?: contact.givenName
                        // For a Contact, both chip actions remove that contact.
                        SelectableChip(
                            3072,
                            1,
                            NewMessageItemClickAction2(newMessageViewModel, contact),
                            NewMessageItemRemoveAction(newMessageViewModel, contact),
                            composer,
                            null,
                            label,
                            true
                        )
                        composer.endReplaceableGroup()
                    }

                    else -> {
                        // Entries of any other type get an empty group and show nothing.
                        composer.startReplaceableGroup(254389395)
                        composer.endReplaceableGroup()
                    }
                }
            }
        }
    }
}
