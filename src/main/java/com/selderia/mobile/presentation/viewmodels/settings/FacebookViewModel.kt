package com.selderia.mobile.presentation.viewmodels.settings

import analytics.AnalyticsTracker
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selderia.mobile.data.network.Result
import com.selderia.mobile.data.repositories.ChannelsRepository
import com.selderia.mobile.data.repositories.GetFacebookPagesBlock
import com.selderia.mobile.data.repositories.LinkFacebookPageCoroutine
import com.selderia.mobile.data.repositories.safeApiCall
import kotlinx.coroutines.launch
import requests.FacebookPageLinkBody
import requests.FacebookPagesRequest
import responses.FacebookPage

/**
 * Lists the pages of the signed-in Facebook account and links the chosen one as a channel, for
 * Facebook or Instagram depending on the "isInstagram" argument.
 */
class FacebookViewModel(
    val channelsRepository: ChannelsRepository,
    private val state: SavedStateHandle,
    private val trackAnalyticsEventUseCase: AnalyticsTracker
) : ViewModel() {
    val isLoading = mutableStateOf(false)
    val pagesList = mutableStateListOf<FacebookPage>()
    val selectedPageId = mutableStateOf("")
    val showFacebookLinkedPageSuccess = mutableStateOf(false)
    val showFacebookPagesList = mutableStateOf(false)
    val showUseAnotherAccount = mutableStateOf(false)
    /**
     * Absent argument means Facebook.
     */
    val isInstagram: Boolean = state["isInstagram"] ?: false

    private val profileTracker = object : c4.H_2() {
        override fun a(oldProfile: c4.F_2?, currentProfile: c4.F_2?) {
            Log.d("FacebookVM", "" + oldProfile + currentProfile)
            // Keeps profileState in step with profile changes so later page requests use the
            // current user id.
            profileState.value = currentProfile?.u
        }
    }

    private val accessTokenTracker = object : c4.h_2() {
        override fun a(accessToken: c4.a_2?) {
            Log.d("FacebookVM", accessToken.toString())
            accessTokenState.value = accessToken
        }
    }

    /**
     * Seeded from the current profile and token so the screen has values before any tracker
     * callback fires.
     */
    val profileState: MutableState<String?> =
        mutableStateOf(c4.G_2.d.a().c?.u)
    val accessTokenState: MutableState<c4.a_2?> = mutableStateOf(c4.a_2.b_2.b())

    init {
        Log.d("FacebookVM", "Access Token")
        Log.d("FacebookVM", c4.a_2.b_2.b().toString())
        Log.d("FacebookVM", "Is Instagram: $isInstagram")
        // Only the token tracker is started here; both trackers are stopped in onCleared so their
        // callbacks do not outlive the ViewModel.
        accessTokenTracker.b()
        Log.d("FacebookVM", accessTokenState.value.toString())
    }

    public override fun onCleared() {
        profileTracker.b()
        accessTokenTracker.c()
    }

    fun linkPage() {
        isLoading.value = true
        // Hides the list before the request so the same page cannot be picked twice while linking.
        showFacebookPagesList.value = false
        viewModelScope.launch {
            val pageClicked: FacebookPage =
                pagesList.firstOrNull { it.id == selectedPageId.value } ?: return@launch

            // When this check is false nothing is sent and isLoading is also left true.
            if (c4.a_2.b_2.c()) {
                val isInstagram = isInstagram
                val facebookPageId = pageClicked.id
                // Missing token or user id are sent as empty strings rather than aborting.
                val accessToken = c4.a_2.b_2.b()?.y ?: ""
                val userId = c4.G_2.d.a().c?.u ?: ""
                val accessTokenPage = pageClicked.accessToken

                val linkBody = FacebookPageLinkBody(
                    facebookPageId,
                    accessToken,
                    userId,
                    accessTokenPage
                )

                val res = safeApiCall(
                    LinkFacebookPageCoroutine(
                        isInstagram,
                        channelsRepository,
                        linkBody,
                        null
                    )
                )

                // Cleared before inspecting the result; a failure only ends loading and shows no
                // message.
                isLoading.value = false
                if (res is Result.Success) {
                    showFacebookLinkedPageSuccess.value = true
                } else if (res is Result.Failure) {
                }
            }
        }
    }

    fun loadPagesList() {
        isLoading.value = true
        viewModelScope.launch {
            Log.d(
                "FacebookVM",
                "userId: ${profileState.value}"
            )
            val pagesRes = safeApiCall(
                GetFacebookPagesBlock(
                    isInstagram,
                    channelsRepository,
                    FacebookPagesRequest(
                        profileState.value ?: "",
                        accessTokenState.value?.y ?: ""
                    ),
                    null
                )
            )
            when (pagesRes) {
                is Result.Success -> {
                    Log.d("FacebookVM", pagesRes.toString())
                    // Replaces rather than appends, so repeated loads never duplicate pages; on
                    // failure the old list stays.
                    pagesList.clear()
                    pagesList.addAll(pagesRes.value.results)
                }
                is Result.Failure -> Log.d("FacebookVM", pagesRes.toString())
            }
            isLoading.value = false
        }
    }
}
