/*
 * Three social platforms, each exposing its capitalized display name through value.
 */
package app.analytics

enum class SocialPlatform(val value: String) {
    FACEBOOK("Facebook"),
    INSTAGRAM("Instagram"),
    TWITTER("Twitter");
}
