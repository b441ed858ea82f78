/*
 * Entry points the channel-list tab launches: the initial load, the Twitter link fetch and the
 * disconnect block, which calls disconnectSocialChannel. Disconnect runs its request through
 * safeApiCall and reloads through setInitialInput only on success. The two Result.handle overloads
 * get distinct JvmName values because both erase to the same JVM signature.
 */
package com.selderia.mobile.presentation.viewmodels.settings

import com.selderia.mobile.data.network.Result
import kotlinx.coroutines.CoroutineScope

/** The channel-list tab launches these in the view model's scope. */
suspend fun SetInitialInputCoroutine(model: ChannelsViewModel) = model.setInitialInput()

/**
 * Not a suspend function; it returns whatever getTwitterChannelConnectLink returns.
 */
fun FetchTwitterLinkCoroutine(model: ChannelsViewModel) = model.getTwitterChannelConnectLink()

/** Block that disconnects the social channel of the given type (SubmitSelectedChannelAction). */
@Suppress("UNUSED_PARAMETER")
fun DisconnectChannelCoroutine2(
    viewModel: ChannelsViewModel,
    channelType: String,
    continuation: Any?,
): suspend CoroutineScope.() -> Unit = { viewModel.disconnectSocialChannel(channelType) }

/** Result.handle under the onError name some helpers use for the failure branch. */
@JvmName("handleOnError")
fun <T> Result<T>.handle(onSuccess: (Result.Success<T>) -> Unit, onError: (Result.Failure) -> Unit) =
    handle(onSuccess = onSuccess, onFailure = onError)

/**
 * Disconnects a linked social channel (POST disconnect/{channel_type}); on success the channel
 * list and link statuses are reloaded.
 */
suspend fun ChannelsViewModel.disconnectSocialChannel(channelType: String) {
    val result = com.selderia.mobile.data.repositories.BaseRepository.safeApiCall {
        // The type is lower-cased for the path, e.g. "Twitter" becomes "twitter".
        channelsRepository.channelsApi.disconnectChannel(channelType.lowercase())
    }
    // On a failure nothing further happens here: no reload and no event.
    if (result is Result.Success) {
        setInitialInput()
    }
}

/** Result.handle under the success/failure names the link fetchers use. */
@JvmName("handleSuccessFailure")
fun <T> Result<T>.handle(success: (Result.Success<T>) -> Any?, failure: (Result.Failure) -> Any?) =
    handle(onSuccess = { success(it) }, onFailure = { failure(it) })

/** The channel events under the name the disconnect request emits to. */
internal val ChannelsViewModel.eventChannel get() = _eventFlow
