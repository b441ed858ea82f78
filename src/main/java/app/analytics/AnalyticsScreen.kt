/*
 * Enumerates analytics screen names, and each constant carries its string twice, once as value and
 * once in the Gson SerializedName annotation. Gson therefore writes and reads the snake_case
 * string rather than the constant name, so the JSON output matches value.
 */
package app.analytics

import com.google.gson.annotations.SerializedName

enum class AnalyticsScreen(val value: String) {

    // contact
    @SerializedName(value = "contacts")
    CONTACTS(value = "contacts"),

    /**
     * Differs from CONTACTS only by the trailing s, so the two strings must stay distinct.
     */
    @SerializedName(value = "contact")
    CONTACT(value = "contact"),

    @SerializedName(value = "import_contacts")
    IMPORT_CONTACTS(value = "import_contacts"),

    @SerializedName(value = "update_contact")
    UPDATE_CONTACT(value = "update_contact"),

    @SerializedName(value = "add_contact")
    ADD_CONTACT(value = "add_contact"),

    @SerializedName(value = "contact_notes")
    CONTACT_NOTES(value = "contact_notes"),

    // settings
    @SerializedName(value = "users_management")
    USER_MANAGEMENT(value = "users_management"),

    /**
     * The plural "notifications_settings" appears in both the annotation and value.
     */
    @SerializedName(value = "notifications_settings")
    NOTIFICATION_SETTINGS(value = "notifications_settings"),

    @SerializedName(value = "business_hours_screen")
    BUSINESS_HOURS_SCREEN(value = "business_hours_screen"),

    /**
     * The constant name and the string diverge here, because BUSINESS_DAY serializes and reads as
     * "business_day_hours".
     */
    @SerializedName(value = "business_day_hours")
    BUSINESS_DAY(value = "business_day_hours"),

    @SerializedName(value = "integrations")
    INTEGRATIONS(value = "integrations"),

    @SerializedName(value = "channels")
    CHANNELS(value = "channels"),

    @SerializedName(value = "phone_channel_screen")
    PHONE_CHANNEL_SCREEN(value = "phone_channel_screen"),

    @SerializedName(value = "profile")
    PROFILE(value = "profile"),

    @SerializedName(value = "change_password")
    CHANGE_PASSWORD(value = "change_password"),

    @SerializedName(value = "edit_profile")
    EDIT_PROFILE(value = "edit_profile"),

    // inbox
    @SerializedName(value = "quick_message")
    QUICK_MESSSAGE(value = "quick_message"),

    @SerializedName(value = "message")
    MESSAGE(value = "message"),

    @SerializedName(value = "messages")
    MESSAGES(value = "messages"),

    @SerializedName(value = "tasks")
    TASKS(value = "tasks"),

    /**
     * Maps to the singular "task_detail", so Gson reading "tasks_details" would not match this
     * constant.
     */
    @SerializedName(value = "task_detail")
    TASKS_DETAILS(value = "task_detail"),

    // Onboarding
    @SerializedName(value = "onboarding")
    ONBOARDING(value = "onboarding"),

   // Phone
    @SerializedName(value = "phone")
    PHONE(value = "phone"),

    @SerializedName(value = "splash")
    SPLASH(value = "splash"),

    @SerializedName(value = "app_launch")
    APP_LAUNCH(value = "app_launch"),


    // sign-up
    @SerializedName(value = "sign_up")
    SIGN_UP(value = "sign_up"),

    // notification
    @SerializedName(value = "notifications")
    NOTIFICATION(value = "notifications"),

    /**
     * The annotation and value must change together; otherwise Gson output and value would
     * disagree for this screen.
     */
    @SerializedName(value = "unclassified_channel_detail")
    UNCLASSIFIED_CHANNEL_DETAIL(value = "unclassified_channel_detail")

}
