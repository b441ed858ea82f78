/*
 * Two section names, settings and onboarding, held as lowercase strings in value.
 */
package app.analytics

enum class SettingsSection(val value: String) {
    // settings section
    SETTINGS("settings"),
    ONBOARDING("onboarding")
}
