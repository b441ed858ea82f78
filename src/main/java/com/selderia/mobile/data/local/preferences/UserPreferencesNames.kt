/*
 * Gives UserPreferences and DevicePreferences members extra names as extensions, each forwarding
 * to one existing member, so every name reads or writes the same stored value. Two setters edit
 * the DataStore by key directly, and two getters turn a stored null into "".
 */
package com.selderia.mobile.data.local.preferences

import androidx.datastore.preferences.core.edit
import app.model2.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// UserPreferences members under the further names their callers use.

val UserPreferences.accessTokenFlow: Flow<String?> get() = authTokenFlow
/**
 * accessTokenFlow(), getAccessToken(), getAuthTokenFlow() and getStringFlow() all return
 * authTokenFlow, the same flow as the accessTokenFlow property above.
 */
fun UserPreferences.accessTokenFlow(): Flow<String?> = authTokenFlow
fun UserPreferences.getAccessToken(): Flow<String?> = authTokenFlow
fun UserPreferences.getAuthTokenFlow(): Flow<String?> = authTokenFlow
fun UserPreferences.getStringFlow(): Flow<String?> = authTokenFlow
suspend fun UserPreferences.saveAccessToken(token: String) = setUserToken(token)
suspend fun UserPreferences.saveRefreshToken(token: String) = setRefreshToken(token)

/**
 * The FCM names map to the firebase token; tokenFlow near the end is this same flow, not the
 * access token.
 */
fun UserPreferences.fcmTokenFlow(): Flow<String?> = firebaseTokenFlow
suspend fun UserPreferences.saveFcmToken(token: String) = setFirebaseToken(token)

/**
 * All four names read or write the one stored User through user and setUser.
 */
fun UserPreferences.userJsonFlow(): Flow<User?> = user
fun UserPreferences.userProfilePreferences(): Flow<User?> = user
suspend fun UserPreferences.saveUser(user: User) = setUser(user)
suspend fun UserPreferences.saveUserProfile(user: User) = setUser(user)

/** The stored Twilio access token ("" when none). */
fun UserPreferences.getSpecialString(): Flow<String> = twilioTokenFlow.map { it ?: "" }
/**
 * Writes USER_TWILIO_TOKEN straight through a DataStore edit; getSpecialString reads it back, with
 * null shown as "".
 */
suspend fun UserPreferences.setSpecialString(token: String) {
    context.dataStore.edit { it[UserPreferences.USER_TWILIO_TOKEN] = token }
}
/** When the Twilio token was last fetched (epoch milliseconds). */
fun UserPreferences.getLongFlow(): Flow<Long> = prevTwilioTokenRefreshTime
/**
 * Writes rather than returns a flow: it stores time under TWILLIO_TOKEN_REFRESH_TIME, which
 * getLongFlow reads back through prevTwilioTokenRefreshTime.
 */
suspend fun UserPreferences.setLongFlow(time: Long) {
    context.dataStore.edit { it[UserPreferences.TWILLIO_TOKEN_REFRESH_TIME] = time }
}

/**
 * phoneBoughtFlow, setPhoneBought and setPhoneSignIn all use the one phone-bought flag, so a phone
 * sign-in and a purchase write the same value.
 */
val UserPreferences.phoneBoughtFlow: Flow<Boolean> get() = isPhoneBought
suspend fun UserPreferences.setPhoneBought(value: Boolean) = setIsPhoneBought(value)
suspend fun UserPreferences.setPhoneSignIn(value: Boolean) = setIsPhoneBought(value)

/** Posting the FCM token completes the sign-in. */
suspend fun UserPreferences.setFcmTokenSent() = setAuthState()

// Changes that make the recent messages reload.
suspend fun UserPreferences.setContactsUpdated(value: Boolean) = setRefreshRecentMessages(value)
/**
 * All four setters write the same flag, so the last call wins whatever name it came through; e.g.
 * setContactsUpdated(true) followed by setBulkSyncComplete(false) leaves it false.
 */
suspend fun UserPreferences.setBlockNumbersSynced(value: Boolean) = setRefreshRecentMessages(value)
suspend fun UserPreferences.setBulkSyncComplete(value: Boolean) = setRefreshRecentMessages(value)
suspend fun UserPreferences.setRecentMessagesRefresh(value: Boolean) = setRefreshRecentMessages(value)

val UserPreferences.unreadNotificationsCountFlow: Flow<Int> get() = unreadNotificationsCount
/**
 * The type is inferred from unreadMessagesCount, the MessagesCountData? flow that
 * InboxesRepository writes and reads.
 */
val UserPreferences.unreadMessagesCountFlow get() = unreadMessagesCount
val UserPreferences.unreadTeamMessageCountFlow: Flow<Int> get() = unreadTeamMessageCount
suspend fun UserPreferences.saveUnreadNotificationsCount(count: Int) = setUnreadNotificationsCount(count)

suspend fun UserPreferences.savePreferredPhoneNumber(phoneNumber: String) = setPreferredPhoneNumber(phoneNumber)
/**
 * A stored null number reads as "".
 */
fun UserPreferences.preferredPhoneNumberFlow(): Flow<String> = phoneNumber.map { it ?: "" }

/**
 * setScheduleMessageFlag and adjustScheduledMessagesNumber hand a delta to
 * addScheduledMessagesCount, while setScheduledMessagesNumber hands an absolute count to
 * setScheduledMessagesCount.
 */
suspend fun UserPreferences.setScheduleMessageFlag(addNumber: Int) = addScheduledMessagesCount(addNumber)
suspend fun UserPreferences.adjustScheduledMessagesNumber(addNumber: Int) = addScheduledMessagesCount(addNumber)
suspend fun UserPreferences.setScheduledMessagesNumber(count: Int) = setScheduledMessagesCount(count)

/**
 * A null value is passed on unchanged to the underlying setter.
 */
suspend fun UserPreferences.setOnboardingQuestionsAnswered(value: Boolean?) = setIsOnboardingQuestionsAnswered(value)
suspend fun UserPreferences.setBusinessInfoSaved(value: Boolean?) = setHasFilledBusinessInfo(value)
/**
 * Reads the business-info flag that setBusinessInfoSaved writes.
 */
fun UserPreferences.booleanPreferences(): Flow<Boolean> = hasFilledBusinessInfo

// More names callers use.
fun UserPreferences.getRefreshToken(): Flow<String?> = refreshTokenFlow
/**
 * The same flow as phoneBoughtFlow, typed as Boolean?.
 */
fun UserPreferences.isPhoneBoughtFlow(): Flow<Boolean?> = isPhoneBought
val UserPreferences.tokenFlow: Flow<String?> get() = firebaseTokenFlow
suspend fun DevicePreferences.setSessionUuid(sessionUuid: String) = setSessionUUID(sessionUuid)
