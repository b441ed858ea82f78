package com.selderia.mobile.data.local.preferences

import android.content.Context
import android.util.Log
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import inbox.MessagesCountData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import app.model2.User
import java.util.Calendar

class UserPreferences(
  internal val context: Context,
) {
  companion object {
    // Authentication state
    val TOKEN_PREF_KEY = stringPreferencesKey("token_pref_key")
    val AUTH_STATE_PREF_KEY = booleanPreferencesKey("auth_state_pref_key")
    val REFRESH_TOKEN_PREF_KEY = stringPreferencesKey("refresh_token_key")

    // User data
    val USER_PREF_KEY = stringPreferencesKey("user_v2_key")
    val USER_FIREBASE_TOKEN = stringPreferencesKey("user_firebase_token")
    val USER_TWILIO_TOKEN = stringPreferencesKey("user_twilio_token")
    val TWILLIO_TOKEN_REFRESH_TIME = longPreferencesKey("twilio_refresh_time")
    val IS_PHONE_BOUGHT = booleanPreferencesKey("is_phone_bought")
    val IS_BUSINESS_NAME_SET = booleanPreferencesKey("is_business_name_set")
    val REFRESH_RECENT_MESSAGES_KEY = booleanPreferencesKey("refresh_recent_messages")
    val USER_BUSINESS_NAME = stringPreferencesKey("business_name_key")

    // Messages
    val UNREAD_MESSAGES_COUNT_KEY = stringPreferencesKey("unread_messages_count_v2_key")
    val UNREAD_TEAM_MESSAGES_COUNT_KEY = intPreferencesKey("unread_team_messages_count_key")
    val UNREAD_NOTIFICATIONS_COUNT_KEY = intPreferencesKey("unread_notifications_count_key")
    val UNREAD_INTERCOM_MESSAGE_COUNT_KEY = intPreferencesKey("unread_intercom_message_count_key")

    // Account
    val ACCOUNT_PHONE_VALIDATED = booleanPreferencesKey("account_number_validated_key")
    val SCHEDULED_MESSAGE_COUNT_KEY = intPreferencesKey("scheduled_message_count_key")
    val IS_ONBOARDING_QUESTIONS_ANSWERED = booleanPreferencesKey("is_onboarding_questions_answered_key")
    val HAS_FILLED_BUSINESS_INFO = booleanPreferencesKey("has_filled_business_info")
    val HAS_FINISHED_AI_TEAMMATE_ONBOARDING = booleanPreferencesKey("has_finished_ai_teammate_onboarding")
    val DEFAULT_PHONE_NUMBER = stringPreferencesKey("default_phone_number")

    // The same keys under the names the flow and edit helpers of this file use.
    fun userKey() = USER_PREF_KEY
    val userKey = USER_PREF_KEY
    fun booleanKey() = AUTH_STATE_PREF_KEY
    fun defaultStringKey() = USER_BUSINESS_NAME
    fun longKey() = TWILLIO_TOKEN_REFRESH_TIME
    fun rawValueKey() = TOKEN_PREF_KEY
    fun specialStringKey() = REFRESH_TOKEN_PREF_KEY
    val isPhoneBoughtKey = IS_PHONE_BOUGHT
    val userStringKey = USER_TWILIO_TOKEN
    val accountNumberValidatedKey = ACCOUNT_PHONE_VALIDATED
    val authStateKey = AUTH_STATE_PREF_KEY
    val businessNameKey = USER_BUSINESS_NAME
    val isBusinessNameSetKey = IS_BUSINESS_NAME_SET
    val isOnboardingQuestionsAnsweredKey = IS_ONBOARDING_QUESTIONS_ANSWERED
    val unreadNotificationsCountKey = UNREAD_NOTIFICATIONS_COUNT_KEY
  }

  suspend fun setRefreshToken(refreshToken: String) {
    context.dataStore.edit { settings ->
      settings[REFRESH_TOKEN_PREF_KEY] = refreshToken
    }
  }

  val refreshTokenFlow: Flow<String?>
    get() =
      context.dataStore.data
        .catch { throwable ->
          emit(emptyPreferences())
        }.map { preferences ->
          preferences[REFRESH_TOKEN_PREF_KEY]
        }

  suspend fun setAuthState() {
    context.dataStore.edit { settings ->
      settings[AUTH_STATE_PREF_KEY] = true
    }
  }

  /** Marks the user as signed out without forgetting the stored session data. */
  suspend fun clearAuthState() {
    context.dataStore.edit { settings ->
      settings.remove(AUTH_STATE_PREF_KEY)
    }
  }

  suspend fun setUserToken(newToken: String) {
    context.dataStore.edit { settings ->
      settings[TOKEN_PREF_KEY] = newToken
    }
  }

  val authTokenFlow: Flow<String?>
    get() =
      context.dataStore.data
        .catch { throwable ->
          emit(emptyPreferences())
        }.map { preferences ->
          preferences[TOKEN_PREF_KEY]
        }

  val user: Flow<User?>
    get() =
      context.dataStore.data
        .map { preferences ->
          val userJson = preferences[USER_PREF_KEY]
          if (userJson != null) {
            Gson().fromJson(userJson, User::class.java)
          } else {
            null
          }
        }

  val authStateFlow
    get() =
      context.dataStore.data.map { preferences ->
        preferences[AUTH_STATE_PREF_KEY] ?: false
      }

  suspend fun setUser(user: User) {
    val userJson = Gson().toJson(user)
    context.dataStore.edit { settings ->
      settings[USER_PREF_KEY] = userJson
    }
  }

  suspend fun setIsPhoneBought(isPhoneBought: Boolean) {
    Log.d("UserPreferences", "setIsPhoneBought: $isPhoneBought")
    context.dataStore.edit { settings ->
      settings[IS_PHONE_BOUGHT] = isPhoneBought
    }
  }

  val isPhoneBought: Flow<Boolean>
    get() =
      context.dataStore.data
        .map { preferences ->
          preferences[IS_PHONE_BOUGHT] ?: false
        }

  val freshTokenFlow: Flow<String>
    get() =
      context.dataStore.data
        .map { preferences ->
          preferences[REFRESH_TOKEN_PREF_KEY] ?: ""
        }

  suspend fun setFirebaseToken(token: String) {
    context.dataStore.edit { settings ->
      settings[USER_FIREBASE_TOKEN] = token
    }
  }

  suspend fun setTwilioToken(token: String) {
    context.dataStore.edit { settings ->
      settings[USER_TWILIO_TOKEN] = token
      settings[TWILLIO_TOKEN_REFRESH_TIME] = Calendar.getInstance().timeInMillis
      Log.d("UserPreferences", "setTwilioToken: complete")
    }
  }

  val prevTwilioTokenRefreshTime: Flow<Long>
    get() =
      context.dataStore.data
        .map { preferences ->
          preferences[TWILLIO_TOKEN_REFRESH_TIME] ?: 0L
        }

  val firebaseTokenFlow: Flow<String?>
    get() =
      context.dataStore.data
        .map { preferences ->
          preferences[USER_FIREBASE_TOKEN]
        }

  val twilioTokenFlow: Flow<String?>
    get() =
      context.dataStore.data
        .map { preferences ->
          preferences[USER_TWILIO_TOKEN]
        }

  suspend fun setUnreadNotificationsCount(unreadNotificationsCount: Int) {
    context.dataStore.edit { settings ->
      settings[UNREAD_NOTIFICATIONS_COUNT_KEY] = unreadNotificationsCount
    }
  }

  val unreadNotificationsCount
    get() =
      context.dataStore.data.map { preferences ->
        preferences[UNREAD_NOTIFICATIONS_COUNT_KEY] ?: 0
      }

  suspend fun setUnreadTeamMessagesCount(count: Int) {
    context.dataStore.edit { settings ->
      settings[UNREAD_TEAM_MESSAGES_COUNT_KEY] = count
    }
  }

  val unreadTeamMessageCount
    get() =
      context.dataStore.data.map { preferences ->
        preferences[UNREAD_TEAM_MESSAGES_COUNT_KEY] ?: 0
      }

  suspend fun setUnreadMessagesCount(inboxesUnreadCount: MessagesCountData) {
    context.dataStore.edit { settings ->
      val inboxesUnreadCountString = Gson().toJson(inboxesUnreadCount)
      Log.d("UserPreferences", "setUnreadMessagesCount: $inboxesUnreadCount \n $inboxesUnreadCountString")
      settings[UNREAD_MESSAGES_COUNT_KEY] = inboxesUnreadCountString
    }
  }

  val unreadMessagesCount: Flow<MessagesCountData?>
    get() =
      context.dataStore.data
        .map { preferences ->
          preferences[UNREAD_MESSAGES_COUNT_KEY]?.let { json ->
            Gson().fromJson(json, MessagesCountData::class.java)
          }
        }.catch { throwable ->
          emit(null)
        }

  val unreadIntercomMessagesCount: Flow<Int?>
    get() =
      context.dataStore.data
        .map { preferences ->
          preferences[UNREAD_INTERCOM_MESSAGE_COUNT_KEY] ?: 0
        }

  suspend fun setAccountNumberValidated(validated: Boolean) {
    context.dataStore.edit { settings ->
      settings[ACCOUNT_PHONE_VALIDATED] = validated
    }
  }

  val accountNumberValidated: Flow<Boolean>
    get() =
      context.dataStore.data
        .map { preferences ->
          preferences[ACCOUNT_PHONE_VALIDATED] ?: false
        }

  val phoneNumber
    get() =
      context.dataStore.data
        .map { preferences ->
          preferences[DEFAULT_PHONE_NUMBER]
        }

  suspend fun setPreferredPhoneNumber(phoneNumber: String) {
    context.dataStore.edit { settings ->
      settings[DEFAULT_PHONE_NUMBER] = phoneNumber
    }
  }

  suspend fun setIsBusinessNameSet(isBusinessNameSet: Boolean) {
    context.dataStore.edit { settings ->
      settings[IS_BUSINESS_NAME_SET] = isBusinessNameSet
    }
  }

  val isBusinessNameSet
    get() =
      context.dataStore.data
        .map { preferences ->
          preferences[IS_BUSINESS_NAME_SET] ?: false
        }

  suspend fun setBusinessName(businessName: String) {
    context.dataStore.edit { settings ->
      settings[USER_BUSINESS_NAME] = businessName
    }
  }

  val businessName
    get() =
      context.dataStore.data
        .map { preferences ->
          preferences[USER_BUSINESS_NAME] ?: ""
        }

  suspend fun setRefreshRecentMessages(value: Boolean) {
    Log.d("myLog", "UserPreferences setRefreshRecentMessages $value")
    context.dataStore.edit { settings ->
      settings[REFRESH_RECENT_MESSAGES_KEY] = value
    }
  }

  val refreshRecentMessagesFlowFromPrefs: Flow<Boolean>
    get() = refreshRecentMessagesFlow

  val refreshRecentMessagesFlow: Flow<Boolean>
    get() =
      context.dataStore.data
        .map { preferences ->
          preferences[REFRESH_RECENT_MESSAGES_KEY] ?: false
        }

  suspend fun addScheduledMessagesCount(addNumber: Int) {
    context.dataStore.edit { settings ->
      val currentCount = settings[SCHEDULED_MESSAGE_COUNT_KEY] ?: 0
      settings[SCHEDULED_MESSAGE_COUNT_KEY] = currentCount + addNumber
    }
  }

  suspend fun setScheduledMessagesCount(count: Int) {
    context.dataStore.edit { settings ->
      settings[SCHEDULED_MESSAGE_COUNT_KEY] = count
    }
  }

  val scheduledMessagesCount
    get() =
      context.dataStore.data.map { preferences ->
        preferences[SCHEDULED_MESSAGE_COUNT_KEY] ?: 0
      }

  suspend fun setIsOnboardingQuestionsAnswered(value: Boolean?) {
    context.dataStore.edit { settings ->
      settings[IS_ONBOARDING_QUESTIONS_ANSWERED] = value ?: false
    }
  }

  val isOnboardingQuestionsAnswered
    get() =
      context.dataStore.data.map { preferences ->
        preferences[IS_ONBOARDING_QUESTIONS_ANSWERED] ?: false
      }

  suspend fun setHasFilledBusinessInfo(value: Boolean?) {
    context.dataStore.edit { settings ->
      settings[HAS_FILLED_BUSINESS_INFO] = value ?: true
    }
  }

  val hasFilledBusinessInfo
    get() =
      context.dataStore.data
        .map { preferences ->
          preferences[HAS_FILLED_BUSINESS_INFO] ?: false
        }

  suspend fun setFinishedAITeammateOnboarding(value: Boolean?) {
    context.dataStore.edit { settings ->
      settings[HAS_FINISHED_AI_TEAMMATE_ONBOARDING] = value ?: false
    }
  }

  val hasFinishedAITeammateOnboarding
    get() =
      context.dataStore.data
        .map { preferences ->
          preferences[HAS_FINISHED_AI_TEAMMATE_ONBOARDING] ?: false
        }

  suspend fun clear() {
    context.dataStore.edit { preferences ->
      preferences.remove(AUTH_STATE_PREF_KEY)
      preferences.remove(TOKEN_PREF_KEY)
      preferences.remove(REFRESH_TOKEN_PREF_KEY)
      preferences.remove(USER_PREF_KEY)
      preferences.remove(DEFAULT_PHONE_NUMBER)
      preferences.remove(USER_TWILIO_TOKEN)
      preferences.remove(IS_PHONE_BOUGHT)
      preferences.remove(IS_BUSINESS_NAME_SET)
      preferences.remove(USER_BUSINESS_NAME)
      preferences.remove(UNREAD_MESSAGES_COUNT_KEY)
      preferences.remove(UNREAD_NOTIFICATIONS_COUNT_KEY)
      preferences.remove(UNREAD_INTERCOM_MESSAGE_COUNT_KEY)
      preferences.remove(SCHEDULED_MESSAGE_COUNT_KEY)
      preferences.remove(ACCOUNT_PHONE_VALIDATED)
      preferences.remove(HAS_FILLED_BUSINESS_INFO)
      preferences.remove(HAS_FINISHED_AI_TEAMMATE_ONBOARDING)
      preferences.remove(UNREAD_TEAM_MESSAGES_COUNT_KEY)
    }
  }
}
