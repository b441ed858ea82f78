/*
 * Names the sign-in methods, each mapped to a capitalized display string through value.
 */
package app.analytics

enum class LoginMethod(val value: String) {
    EMAIL("Email"),
    GOOGLE("Google"),
    APPLE("Apple"),
    FACEBOOK("Facebook")
}
