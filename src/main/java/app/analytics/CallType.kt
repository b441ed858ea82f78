/*
 * Distinguishes voicemail from calls, each exposing a capitalized string through value.
 */
package app.analytics

enum class CallType(val value: String) {
    VOICEMAIL("Voicemail"),
    CALL("Call")
}
