/*
 * Adapts the auth, session, push-token, teammate and phone-number calls to the names the auth view
 * models use. postFcmToken is a cold flow: nothing is read or posted until it is collected. On
 * collection it takes the first value of each of the two stored sources and emits the single
 * result of the post. toTeammate turns absent user fields into empty strings, except the avatar,
 * which is passed on as it is.
 */
package com.selderia.mobile.presentation.viewmodels.auth

import app.chat.TeamChatInteractionUser
import com.selderia.mobile.data.local.preferences.getSpecialString
import com.selderia.mobile.data.repositories.AuthRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import models.Teammate
import repositories.ServiceRepository

/** A stored boolean preference read as a flow (true once the user has signed in). */
typealias BooleanPreferenceFlowTrue = Flow<Boolean>

/** The signed-in flag of the preferences store. */
internal fun AuthRepository.getUserPrefsStore(): BooleanPreferenceFlowTrue = userPrefs.authStateFlow

/** The session: the signed-in user, null once signed out. */
internal fun ServiceRepository.observeSession() = observeCurrentUser()

/** Posts the device's push (FCM) token together with the stored Twilio token to the server. */
internal fun AuthRepository.postFcmToken() = flow {
    // first() suspends until the source emits once, so the post never runs before both values
    // exist.
    val twilioToken = userPrefs.getSpecialString().first()
    val fcmToken = getUserPhoneFlow().first()
    // The flow emits exactly once, so a collector receives a single item: the result of the post.
    emit(postFirebaseToken(twilioToken, fcmToken))
}

/** A team-chat party (sender or receiver of a pushed message) as a stored teammate. */
internal fun TeamChatInteractionUser.toTeammate(): Teammate = Teammate(
    userId = userId.orEmpty(),
    firstname = firstName.orEmpty(),
    lastname = lastName.orEmpty(),
    username = username.orEmpty(),
    avatar = avatar,
)

/** The numbers on sale in a US state (region). */
internal suspend fun com.selderia.mobile.data.repositories.YobiPhoneNumberRepository.getAvailablePhoneNumberByRegion(
    country: String,
    limit: Int,
    state: String,
) = getAvailablePhoneNumberByRegion(country = country, limit = limit, region = state)

/** The view model's event stream under the name the sign-in helpers emit to. */
internal val AuthViewModel.eventChannel get() = _eventFlow
