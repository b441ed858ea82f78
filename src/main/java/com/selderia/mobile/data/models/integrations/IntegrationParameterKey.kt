/*
 * Maps each integration parameter to the exact attribute string the request carries, so changing a
 * key string changes what the server receives.
 */
package com.selderia.mobile.data.models.integrations

/**
 * The Slack integration parameters (slack/parameters); key is the attribute name on the wire.
 */
enum class IntegrationParameterKey(val key: String) {
    CALL_NOTIFICATION("call_notification"),
    MISSED_CALL_NOTIFICATION("missed_call_notification"),
    MESSAGE_NOTIFICATION("message_notification"),
    VOICEMAIL_NOTIFICATION("voicemail_notification"),
    SLACK_CHANNEL_ID("slack_channel_id"),
    SLACK_CHANNEL_NAME("slack_channel_name"),
}
