/*
 * Enumerates analytics events, each paired with a title-case string read through value. The
 * comment groups are loose, since PAGE_VIEW sits among the login events.
 */
package app.analytics

enum class AnalyticsEvent(val value: String) {

    APP_OPENED("App Opened"),

    // Login Events
    SIGNUP_STARTED("Sign Up Started"),
    PAGE_VIEW("Page View"),
    LOGIN_STARTED("Login Started"),
    PASSWORD_FORGOTTEN_STARTED("Password Forgotten Started"),
    LOGOUT("Logout"),

    // Settings Events
    CHANNEL_LINKING_STARTED("Channel Linking Started"),
    /**
     * The constant name and its string differ here, because value yields "Integration Started".
     */
    INTEGRATION_LINKING_STARTED("Integration Started"),

    // Inbox Events
    MESSAGE_READ("Message Read"),
    AUDIO_TRANSCRIPTION_VIEWED("Audio Transcription Viewed"),
    AUDIO_SUMMARIZATION_VIEWED("Audio Summarization Viewed"),
    SENTIMENT_ANALYSIS_VIEWED("Sentiment Analysis Viewed"),

    MESSAGE_TRANSLATED_VIEWED("Message Translated Viewed"),

    SNIPPET_USED("Snippet Used"),

    //close
    APP_CLOSED("App Closed")

}
