/*
 * Enumerates the snake_case parameter keys attached to analytics events, each read through value.
 */
package app.analytics

enum class AnalyticsParam(val value: String) {

    // screen_name
    SCREEN_NAME("screen_name"),

    // loginMethod
    LOGIN_METHOD("login_method"),

    // channelName
    CHANNEL_NAME("channel_name"),

    // entryPoint
    ENTRY_POINT("entry_point"),

    // integration App Name
    INTEGRATION_APP_NAME("integration_app_name"),

    CONVERSATION_ID ("conversation_id"),

    IS_CONTACT("is_contact"),

    AUDIO_TYPE("audio_type"),

    AUDIO_DURATION("audio_duration"),

    TRANSCRIPTION_LENGTH("transcription_length"),

    SUMMARIZATION_LENGTH("summarization_length"),

    CALLER_SENTIMENT("caller_sentiment"),

    RECEIVER_SENTIMENT("receiver_sentiment"),

    TARGET_LANGUAGE("target_language"),

    SNIPPET_TITLE("snippet_title"),

    SNIPPET_BODY_LENGTH("snippet_body_length"),

    REGISTRATION_METHOD("registration_method"),

    /**
     * Shares the string "email" with UserProperty.EMAIL, so both enums emit the same key.
     */
    EMAIL("email")

}
