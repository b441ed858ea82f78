/*
 * Runs one page load against a repository flow that can emit a cached Loading result and then a
 * fresh Success or Failure, and merges every non-empty emission into the same list. isLoading
 * works as a counter: it is raised only when the cache had nothing to show and is lowered when the
 * network outcome arrives. currentPage advances once for each page that yields data. On page 1 the
 * newest non-note, non-task interaction also drives the selected channel type, the active channel
 * and the latest details, and the merged list is re-sorted before its head is reported.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import android.util.Log
import com.selderia.mobile.data.network.CachedResource
import app.interaction.Interaction
import app.interaction.InteractionType
import app.model.ChannelType

/**
 * Loads one page of a conversation and merges it into _interactionsList. cachedInteractions gathers
 * what the cache returned so the fresh result can later drop entries it no longer holds.
 */
internal suspend fun ConversationViewModel.loadPageCoroutine(
    page: Int,
    cachedInteractions: MutableList<Interaction>,
    clear: Boolean
) {
    Log.d("ConversationVM", "Loading page $page, type: $type, id: $id, channel value: $channelValue")
    // A counter above zero means another load is waiting on the network; once an empty fresh page
    // has marked the end, no further page is requested.
    if (isLoading.value > 0 || isAllDataFetched()) {
        return
    }

    isError.value = false

    // Only an empty cache raises isLoading, so this flag lets the Success or Failure branch lower
    // it again and keep the counter balanced.
    var isCacheEmpty = false

    conversationRepository.createConversationPager(type, id, page).collect { resource ->
        if (resource is CachedResource.Loading) {
            Log.d("ConversationVM", "Loading CachedResource: $resource")
            val data = resource.data
            if (data.isNullOrEmpty()) {
                isCacheEmpty = true
                isLoading.value = isLoading.value + 1
            } else {
                cachedInteractions.addAll(
                    data.map { it.toDomain() })
                // A cached page counts as loaded here, and the Success branch then skips its own
                // increment because isCacheEmpty stays false.
                currentPage.value = currentPage.value + 1
            }
        } else if (resource is CachedResource.Success) {
            Log.d("ConversationVM", "Success CachedResource: $resource")
            if (isCacheEmpty) {
                isLoading.value = isLoading.value - 1
                if (resource.data.isNotEmpty()) {
                    currentPage.value = currentPage.value + 1
                }
            }
            // Clearing happens before the merge below, so with clear set the list ends up holding
            // only this fresh result.
            if (clear) {
                _interactionsList.clear()
            }

            if (resource.data.isEmpty()) {
                // An empty fresh page ends paging, and later calls stop at the guard above.
                markAllDataFetched()
            }
        } else if (resource is CachedResource.Failure) {
            Log.d("ConversationVM", "Failure CachedResource: $resource")
            isError.value = true
            if (isCacheEmpty) {
                isLoading.value = isLoading.value - 1
            }
        }

            // This runs for every emission type, including a Failure that carries data; null or
            // empty data leaves the list unchanged.
            resource.data?.takeIf { it.isNotEmpty() }?.let { list ->

            val newInteractionsList = list.map {
            it.toDomain()
        }

            Log.d("ConversationVM", "Appending Interactions: $newInteractionsList")
            Log.d("ConversationVM", "Adding new List $newInteractionsList")
            if (page == 1) {
                // The newest interaction that is neither a note nor a task decides the active channel
                val latestInteraction = resource.data?.firstOrNull {
                    it.type != InteractionType.NOTE && it.type != InteractionType.TASK
                }
                if (latestInteraction != null) {
                    setSelectedChannelType(latestInteraction.channelType.value)
                    setActiveChannel(
                        latestInteraction.channelId,
                        latestInteraction.channelValue,
                        latestInteraction.channelName
                    )
                    setLatestDetails(latestInteraction.details)
                } else {
                    // With no qualifying interaction on page 1, the screen falls back to the phone
                    // type with no active channel or details.
                    setSelectedChannelType(ChannelType.PHONE.value)
                    clearActiveChannel()
                    clearLatestDetails()
                }
                onSelectedChannelTypeChanged(selectedChannelType)
            }

            if (_interactionsList.isEmpty()) {
                _interactionsList.addAll(newInteractionsList)
            } else {
                // Replace known interactions in place; unknown ones go to the front on page 1, else to the end
                val newFirstPageInteractions = ArrayList<Interaction>()
                for (interaction in newInteractionsList) {
                    // Matching is by id, so a re-fetched interaction overwrites the entry at its
                    // current position instead of being added twice.
                    val index = _interactionsList.indexOfFirst { it.id == interaction.id }
                    Log.d("ConversationVM", "Found index $index, $interaction")
                    if (index >= 0) {
                        _interactionsList[index] = interaction
                    } else {
                        if (page == 1) {
                            // Each unknown item is inserted at index 0, which reverses them; the
                            // loop below inserts them at 0 again and restores the order. For
                            // example, new [A, B] becomes [B, A] here and ends up as [A, B, ...]
                            // at the front of the list.
                            newFirstPageInteractions.add(0, interaction)
                            continue
                        }
                        _interactionsList.add(interaction)
                    }
                }
                if (page == 1) {
                    for (interaction in newFirstPageInteractions) {
                        _interactionsList.add(0, interaction)
                    }
                }
                // Drop cached interactions that the fresh result no longer contains
                if (resource is CachedResource.Success && cachedInteractions.isNotEmpty()) {
                    for (cachedInteraction in cachedInteractions) {
                        if (newInteractionsList.firstOrNull { it.id == cachedInteraction.id } == null) {
                            // Removal uses element equality, not id, and it only happens on
                            // Success when a cache emission was seen first.
                            _interactionsList.remove(cachedInteraction)
                        }
                    }
                }
                if (page == 1) {
                    if (_interactionsList.size > 1) {
                        // Front insertion can break the order, so page 1 is re-sorted by
                        // createdAt, newest first.
                        _interactionsList.sortWith(compareByDescending { it.createdAt })
                    }
                }
            }
            if (page == 1) {
                // After the sort the head is the newest item by createdAt; an empty list passes
                // null.
                updateLastInteraction(_interactionsList.firstOrNull())
            }
    }
    }
}
