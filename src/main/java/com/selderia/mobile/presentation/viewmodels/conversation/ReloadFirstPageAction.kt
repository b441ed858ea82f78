/*
 * Collects the conversation pager for this type and id. For each non-empty page it sets the final
 * interaction channel from the first entry that is neither a note nor a task, then merges the page
 * into _interactionsList. Matching ids are replaced in place and new ones are put at the top.
 * After a successful response, cached interactions missing from the page are removed.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import android.util.Log
import app.chat.model.InteractionEntity
import com.selderia.mobile.data.network.Resource
import com.selderia.mobile.data.network.NetworkResponse
import app.interaction.Interaction
import app.interaction.InteractionType
import app.model.ChannelType

/**
 * Merges the first page from the pager into _interactionsList; cachedInteractions is the list shown
 * before the reload.
 */
internal suspend fun ConversationViewModel.reloadFirstPageAction(cachedInteractions: List<Interaction>) {
    val conversationPager = conversationRepository.createConversationPager(
        type = type,
        id = id
    )
    conversationPager
        .collect { response ->
        Log.d("ConversationVM", "$response")
        // An error response sets isError but does not stop processing, so any entities it carries
        // are still merged.
        if (response is NetworkResponse.ResourceError) {
            isError.value = true
        }
        // A null or empty page is skipped entirely, leaving channel state and the list untouched.
        response.value?.takeIf { it.isNotEmpty() }?.let { entities ->
            val interactions = entities.map(InteractionEntity::toDomain)

            Log.d("myLog", "ConversationViewModel reloadFirstPage")
            // Searches the raw entities, so its channel type, direction, to/from values and
            // channel id become the final interaction channel.
            val firstInteraction = response.value?.firstOrNull { interactionEntity ->
                interactionEntity.type != InteractionType.NOTE && interactionEntity.type != InteractionType.TASK
            }

            if (firstInteraction != null) {
                setFinalInteractionChannelType(firstInteraction.channelType.value)
                setFinalInteractionChannelValues(
                    firstInteraction.direction,
                    firstInteraction.to,
                    firstInteraction.from
                )
                setInteractionChannelId(firstInteraction.channelId)
            } else {
                // When the page holds only notes and tasks, the channel falls back to phone and
                // both channel values are cleared.
                setFinalInteractionChannelType(ChannelType.PHONE.value)
                clearFinalInteractionContactChannelValue()
                clearFinalInteractionUserChannelValue()
            }

            // Skipped while both the contact and own channel lists are empty.
            if (contactChannelsState.value.isNotEmpty() || myChannelsFlow.value.isNotEmpty()) {
                Log.d(
                    "myLog",
                    "ConversationViewModel reloadFirstPage setting channels type $finalInteractionChannelType "
                )
                setChannelsFromTypeOrDefault(finalInteractionChannelType)
            }

            Log.d("ConversationVM", "Adding new List $interactions")
            // On first load the page is taken as is, with no read marking and no pruning.
            if (_interactionsList.isEmpty()) {
                _interactionsList.addAll(interactions)
            } else {
                // Each new item goes to index 0 here, which reverses the page, and adding each one
                // at index 0 below reverses it back. For example, new items A, B give listToAdd B,
                // A, and the list then starts A, B ahead of older entries.
                val listToAdd = mutableListOf<Interaction>()
                interactions.forEach { interaction ->
                    // Find the index of the interaction in the _interactionsList
                    val index = _interactionsList.indexOfFirst {
                        it.id == interaction.id
                    }
                    Log.d("ConversationVM", "Found index $index, $interaction")
                    // A known id keeps its position and only its value is replaced.
                    if (index >= 0) {
                        _interactionsList[index] = interaction
                    } else {
                        listToAdd.add(0, interaction)
                    }
                }
                listToAdd.forEach { interactionToAdd ->
                    _interactionsList.add(0, interactionToAdd)
                }

                // The list was non-empty before this merge, so first() cannot throw.
                markInteractionAsRead(_interactionsList.first())
                // Channels are applied again after the merge, under the same condition as above.
                if (contactChannelsState.value.isNotEmpty() || myChannelsFlow.value.isNotEmpty()) setChannelsFromTypeOrDefault(finalInteractionChannelType)

                // Remove cached interactions that are missing from the first page
                if (response is NetworkResponse.ResourceSuccess) {
                    if (cachedInteractions.isNotEmpty()) {
                        Log.d("myLog", "ConversationViewModel reloadFirstPage success")
                        cachedInteractions.forEach { cachedInteraction ->
                            if (interactions.find { it.id == cachedInteraction.id } == null) {
                                // The interaction no longer exists in the list (1st page) delete it
                                Log.d("myLog", "ConversationViewModel reloadFirstPage delete ")
                                _interactionsList.remove(cachedInteraction)
                            }
                        }
                    }
                }
            }
        }
    }
}
