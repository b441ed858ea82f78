/*
 * Applies each cached-then-network response for one page to view-model state: a loading counter,
 * the page counter, an error flag, an end-of-pages mark and the message list. The shared
 * isCacheEmpty flag is set during the loading phase, and it decides whether a later success or
 * error undoes the loading count.
 */
package com.selderia.mobile.presentation.viewmodels.teamchat

import android.util.Log
import com.selderia.mobile.data.network.NetworkResponse
import app.chat2.Message
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Collector for cached resources.
 */
internal class CachedResourceCollector(
    private val isCacheEmpty: Ref.BooleanRef,
    private val viewModel: TeamChatConversationViewModel,
    private val page: Int
) : FlowCollector<NetworkResponse<*>> {
    override suspend fun emit(value: NetworkResponse<*>) {
        val response = value
        // Example: loading with 3 cached messages raises currentPage at once and leaves isLoading
        // alone. Loading with none raises isLoading by one, and the success lowers it again,
        // advancing the page only if the network returned items.
        when (response) {
            is NetworkResponse.ResourceLoading<*> -> {
                Log.d("TeamChatConversationVM", "Loading CachedResource: $response")
                val loadedValue = response.data as Collection<*>?
                if (loadedValue.isNullOrEmpty()) {
                    // No cached data to show: count this request as loading until it finishes
                    isCacheEmpty.element = true
                    viewModel.isLoading.value = viewModel.isLoading.value + 1
                } else {
                    viewModel.currentPage = viewModel.currentPage + 1
                }
            }
            is NetworkResponse.ResourceSuccess -> {
                Log.d("TeamChatConversationVM", "Success CachedResource: $response")
                if (isCacheEmpty.element) {
                    viewModel.isLoading.value = viewModel.isLoading.value - 1
                    if ((response.data as Collection<*>).isNotEmpty()) viewModel.currentPage = viewModel.currentPage + 1
                }
                if ((response.data as List<*>).isEmpty()) viewModel.markEndPage()
            }
            is NetworkResponse.ResourceError -> {
                Log.d("TeamChatConversationVM", "Failure CachedResource: $response ")
                viewModel.isError.value = true
                if (isCacheEmpty.element) viewModel.isLoading.value = viewModel.isLoading.value - 1
            }
        }
        // Any state may carry messages; null or empty lists are skipped, and the flag is true only
        // for a page-1 success.
        @Suppress("UNCHECKED_CAST")
        val listResult = (response.data as List<Message>?)?.takeIf { it.isNotEmpty() }
        listResult?.let { viewModel.appendInteractions(it, page == 1 && response is NetworkResponse.ResourceSuccess) }
    }
}
