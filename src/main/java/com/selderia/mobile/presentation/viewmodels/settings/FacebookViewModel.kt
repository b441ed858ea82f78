/*
 * Lets the user pick a Facebook or Instagram page and link it to the account through the channels
 * API. The saved isInstagram flag chooses the endpoints. Two SDK trackers mirror the current
 * profile id and access token into Compose state. loadPagesList sends that state to fill
 * pagesList. The UI then sets selectedPageId, and linkPage sends the chosen page's id and token
 * with the user's token and id. The loading, list and success flags drive what the screen shows at
 * each step.
 */
package com.selderia.mobile.presentation.viewmodels.settings

import com.selderia.mobile.domain.usecases.analytics.AnalyticsTracker
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selderia.mobile.data.network.Result
import com.selderia.mobile.data.repositories.ChannelsRepository
import com.selderia.mobile.data.repositories.linkFacebookPageCoroutine
import com.selderia.mobile.data.repositories.safeApiCall
import kotlinx.coroutines.launch
import app.model.request.FacebookPageLinkBody
import app.model.request.FacebookPagesRequest
import models.FacebookPage
import com.facebook.AccessToken
import com.facebook.AccessTokenTracker
import com.facebook.Profile
import com.facebook.ProfileTracker

class FacebookViewModel(
    val channelsRepository: ChannelsRepository,
    private val state: SavedStateHandle,
    internal val trackAnalyticsEventUseCase: AnalyticsTracker
) : ViewModel() {
    val isLoading = mutableStateOf(false)
    val pagesList = mutableStateListOf<FacebookPage>()
    val selectedPageId = mutableStateOf("")
    val showFacebookLinkedPageSuccess = mutableStateOf(false)
    val showFacebookPagesList = mutableStateOf(false)
    val showUseAnotherAccount = mutableStateOf(false)
    /**
     * Read once at construction from the saved arguments; if it is missing the flow is treated as
     * Facebook.
     */
    val isInstagram: Boolean = state["isInstagram"] ?: false

    /**
     * Its callback copies the SDK's current profile id into profileState, which loadPagesList
     * reads as the user id.
     */
    private val profileTracker = object : ProfileTracker() {
        override fun onCurrentProfileChanged(oldProfile: Profile?, currentProfile: Profile?) {
            Log.d("FacebookVM", "" + oldProfile + currentProfile)
            profileState.value = currentProfile?.id
        }
    }

    /**
     * Keeps accessTokenState in step with the SDK's current token; startTracking in init begins
     * delivery.
     */
    private val accessTokenTracker = object : AccessTokenTracker() {
        override fun onCurrentAccessTokenChanged(oldAccessToken: AccessToken?, currentAccessToken: AccessToken?) {
            Log.d("FacebookVM", currentAccessToken.toString())
            accessTokenState.value = currentAccessToken
        }
    }

    /**
     * Seeded from the SDK at construction so loadPagesList has values before any tracker callback
     * fires; either may be null, and the request then carries an empty string.
     */
    val profileState: MutableState<String?> =
        mutableStateOf(Profile.getCurrentProfile()?.id)
    val accessTokenState: MutableState<AccessToken?> = mutableStateOf(AccessToken.getCurrentAccessToken())

    init {
        Log.d("FacebookVM", "Access Token")
        Log.d("FacebookVM", AccessToken.getCurrentAccessToken().toString())
        Log.d("FacebookVM", "Is Instagram: $isInstagram")
        accessTokenTracker.startTracking()
        Log.d("FacebookVM", accessTokenState.value.toString())
    }

    /**
     * Stops both trackers so SDK changes no longer write into this view model's state once it is
     * cleared.
     */
    public override fun onCleared() {
        profileTracker.stopTracking()
        accessTokenTracker.stopTracking()
    }

    /**
     * Expects loadPagesList to have filled pagesList and the UI to have set selectedPageId; the
     * list is hidden while the request runs.
     */
    fun linkPage() {
        isLoading.value = true
        showFacebookPagesList.value = false
        viewModelScope.launch {
            val pageClicked: FacebookPage =
                pagesList.firstOrNull { it.id == selectedPageId.value } ?: run {
                    isLoading.value = false
                    showFacebookPagesList.value = true
                    return@launch
                }

            // When this check is false nothing is sent and the page list is shown again.
            if (AccessToken.isCurrentAccessTokenActive()) {
                val isInstagram = isInstagram
                val facebookPageId = pageClicked.id
                // Reads the SDK's current token and profile directly rather than accessTokenState
                // and profileState; a null token or profile is sent as an empty string.
                val accessToken = AccessToken.getCurrentAccessToken()?.token ?: ""
                val userId = Profile.getCurrentProfile()?.id ?: ""
                // The page's own token travels in the body alongside the user token.
                val accessTokenPage = pageClicked.accessToken

                val linkBody = FacebookPageLinkBody(
                    facebookPageId,
                    accessToken,
                    userId,
                    accessTokenPage
                )

                val res = safeApiCall {
                    channelsRepository.linkFacebookPageCoroutine(isInstagram, linkBody)
                }

                // Loading ends for either outcome; only a success sets
                // showFacebookLinkedPageSuccess.
                isLoading.value = false
                if (res is Result.Success) {
                    showFacebookLinkedPageSuccess.value = true
                } else if (res is Result.Failure) {
                }
            } else {
                isLoading.value = false
                showFacebookPagesList.value = true
            }
        }
    }

    /**
     * Builds the request from whatever id and token the state holders hold at call time.
     */
    fun loadPagesList() {
        isLoading.value = true
        viewModelScope.launch {
            Log.d(
                "FacebookVM",
                "userId: ${profileState.value}"
            )
            val pagesRequest = FacebookPagesRequest(
                profileState.value ?: "",
                accessTokenState.value?.token ?: ""
            )
            val pagesRes = safeApiCall {
                // isInstagram chooses the endpoint; both take the same request body.
                if (!isInstagram) channelsRepository.channelsApi.getFbPagesForUser(pagesRequest)
                else channelsRepository.channelsApi.getInstagramPagesForUser(pagesRequest)
            }
            when (pagesRes) {
                is Result.Success -> {
                    Log.d("FacebookVM", pagesRes.toString())
                    // A success replaces the whole list, and null data becomes an empty list; a
                    // failure is only logged, so the previous pages stay.
                    pagesList.clear()
                    pagesList.addAll(pagesRes.value.data.orEmpty())
                }
                is Result.Failure -> Log.d("FacebookVM", pagesRes.toString())
            }
            isLoading.value = false
        }
    }
}
