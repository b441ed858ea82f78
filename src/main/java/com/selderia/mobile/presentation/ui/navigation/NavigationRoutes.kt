/*
 * Names app screens by fixed route strings and builds navigation strings from them. Each object of
 * the sealed class holds one string in `route`. The first block gives literal strings. The later
 * block gives extra names whose string is copied from an object above, so several objects can
 * carry the same route. withPath and its forwarding names append '/'-separated segments to an
 * object's own route, while the companion's withQuery appends a '?key=value&…' query to any base
 * string passed in. No state is held beyond these constant strings.
 */
package com.selderia.mobile.presentation.ui.navigation

// Sealed class definition for Navigation Routes
sealed class NavigationRoutes(val route: String) {

    /**
     * Each object is a singleton. Because the class is sealed, a `when` over NavigationRoutes with
     * no else branch must name every object in this file, aliases included, so adding an object
     * forces such `when`s to be updated.
     */
    object OnboardingRoute : NavigationRoutes("ai_teammate_onboarding_screen")

    object AddContactRoute : NavigationRoutes("add_contact")

    object AddOrEditNoteRoute : NavigationRoutes("add_or_edit_note_screen")

    object AddTaskRoute : NavigationRoutes("add_task_screen")

    object AddUsersRoute : NavigationRoutes("add_users")

    object AppInformationRoute : NavigationRoutes("app_information")

    object BusinessInfoRoute : NavigationRoutes("business_info_screen")

    object BuyNumberRoute : NavigationRoutes("buy_number")

    object ChangePasswordRoute : NavigationRoutes("change_password_screen")

    object ChannelsRoute : NavigationRoutes("channel_list")

    object VerifyRoute : NavigationRoutes("verify_screen")

    object ConnectCalendlyRoute : NavigationRoutes("connect_calendly_integration")
    object ConnectHubspotRoute : NavigationRoutes("connect_hubspot_screen")
    object ConnectShopifyRoute : NavigationRoutes("connect_shopify_screen")
    object ConnectSlackRoute : NavigationRoutes("connect_slack_screen")
    object ConnectZapierRoute : NavigationRoutes("connect_zapier_screen")
    object ConnectZoomRoute : NavigationRoutes("connect_zoom_integration")

    object ContactsRoute : NavigationRoutes("contacts_screen")

    object CreateRoomRoute : NavigationRoutes("create_room_screen")
    object CreateUserFromInviteRoute : NavigationRoutes("create_user_from_invite_screen")

    object DialerRoute : NavigationRoutes("dialer_screen")

    object BusinessHoursDayRoute : NavigationRoutes("edit_business_hours_day")
    object EditBusinessHoursRoute : NavigationRoutes("edit_business_hours")
    object EditBusinessHoursTimezoneRoute : NavigationRoutes("edit_business_hours_timezone")

    object EditContactRoute : NavigationRoutes("edit_contact")
    object EditFacebookChannelRoute : NavigationRoutes("edit_facebook_channel")

    object EditPhoneChannelForwardRoute : NavigationRoutes("edit_phone_channel_forward")
    object EditPhoneChannelNameRoute : NavigationRoutes("edit_phone_channel_name")
    object EditPhoneChannelRoute : NavigationRoutes("edit_phone_channel")

    object EditProfileRoute : NavigationRoutes("edit_profile_screen")
    object EditRoomRoute : NavigationRoutes("edit_room_screen")
    object EditTaskRoute : NavigationRoutes("edit_task")

    object EditUserRoute : NavigationRoutes("edit_screen")

    object FullTextSearchRoute : NavigationRoutes("full_text_search_screen")

    object GeneralSettingsRoute : NavigationRoutes("general_settings")

    object HomeRoute : NavigationRoutes("home_screen")

    object HubspotRoute : NavigationRoutes("hubspot_settings_screen")

    object ImportContactsSettingRoute : NavigationRoutes("import_contacts_setting")

    object ImportDeviceContactsRoute : NavigationRoutes("import_device_contacts")

    object IntegrationsRoute : NavigationRoutes("integrations_list")
    object InteractionCommentsRoute : NavigationRoutes("interaction_comments_screen")
    object InviteRoute : NavigationRoutes("invite_users_screen")

    object LinkFacebookChannelRoute : NavigationRoutes("link_facebook_channel")

    object LoginRoute : NavigationRoutes("login_screen")

    object MainRoute : NavigationRoutes("main_auth_screen")
    object ManageUsersRoute : NavigationRoutes("manage_users")
    object MessagesRoute : NavigationRoutes("messages_screen")
    object NewMessageRoute : NavigationRoutes("new_message")
    object NotificationRoute : NavigationRoutes("notification_screen")
    object NotificationsSettingsRoute : NavigationRoutes("notifications_settings")
    object PasswordRoute : NavigationRoutes("password_screen")

    object PhoneChannelRoute : NavigationRoutes("phone_channel")

    object PreferencesRoute : NavigationRoutes("preferences_screen")
    object ResetPasswordLinkRoute : NavigationRoutes("reset_password_link_screen")
    object ResetPasswordRoute : NavigationRoutes("reset_password_screen")

    /**
     * This route and task-activities-screen use hyphens where the others use underscores. Route
     * strings are matched exactly as written, so graph entries and built paths must repeat them
     * verbatim.
     */
    object RingtoneSettingsRoute : NavigationRoutes("ringtone-settings-screen")
    object ScheduleMessagesListRoute : NavigationRoutes("schedule_messages_list_screen")
    object SelectAContactRoute : NavigationRoutes("select_a_contact")

    object SelectPhoneNumberRoute : NavigationRoutes("select_phone_number_screen")

    object SelectSlackChannelRoute : NavigationRoutes("select_slack_channel_screen")
    object SelectTranslationLanguageRoute : NavigationRoutes("select_translation_language_screen")

    object SettingRoute : NavigationRoutes("setting_screen")

    object ShareTextRoute : NavigationRoutes("share_text_screen")

    object SignUpRoute : NavigationRoutes("sign_up_screen")

    object SlackRoute : NavigationRoutes("slack_settings_screen")
    object SnippetsSettingRoute : NavigationRoutes("snippets_setting_screen")

    object SplashRoute : NavigationRoutes("splash_screen")

    object TaskActivitiesRoute : NavigationRoutes("task-activities-screen")
    object TaskDetailsRoute : NavigationRoutes("task_details")
    object TaskListRoute : NavigationRoutes("task_list")

    object TeamChatConversationRoute : NavigationRoutes("team_chat_conversation_screen")
    object TeamChatNewMessageRoute : NavigationRoutes("team_chat_new_message_screen")
    object TeamChatRecentMessagesRoute : NavigationRoutes("team_chat_recent_messages_screen")

    object TranslationPrefsRoute : NavigationRoutes("translation_prefs_screen")
    object UnclassifiedChannelDetailRoute : NavigationRoutes("unclassified_channel_detail_screeen")
    object UsersInvitationsRoute : NavigationRoutes("users_invitations_screen")
    object ContactDetailRoute : NavigationRoutes("contact_details")
    object ConversationNotesRoute : NavigationRoutes("conversation_notes_screen")

    object ContactRoute : NavigationRoutes("conversation_screen")

    object ImagePreviewRoute : NavigationRoutes("view_image")
    object ProfileRoute : NavigationRoutes("view_profile_screen")

    object WaitlistWebviewRoute : NavigationRoutes("waitlist_webview_screen")

    object HelpRoute : NavigationRoutes("yobi_help_webview_screen")

    /**
     * Living in the companion, withQuery is called as NavigationRoutes.withQuery and is not tied
     * to any object's route. That lets a query be added to a string already built by withPath,
     * e.g. withQuery(X.withPath("7"), "k", "v") gives "<route>/7?k=v".
     */
    companion object {
        // Params are key/value pairs: "?key1=value1&key2=value2..."
        fun withQuery(routeBase: String, vararg params: String): String {
            // The builder starts from routeBase as given. Nothing checks whether it already
            // contains a '?', so a base that has one gets a second.
            val path = StringBuilder(routeBase)
            // Position alone picks the separator: index 0 gets '?', every later even index gets
            // '&', and every odd index gets '='. Callers must therefore pass keys and values
            // alternately, starting with a key.
            params.forEachIndexed { index, value ->
                if(index == 0) {
                    // Trace: withQuery("login_screen", "a", "1", "b", "2") appends "?a", "=1",
                    // "&b", "=2", giving "login_screen?a=1&b=2".
                    path.append("?${value}")
                } else {
                    // With an odd count the last key gets no '=': params "a", "1", "b" give
                    // "?a=1&b".
                    if(index%2 == 0){
                        path.append("&${value}")
                    } else {
                        path.append("=${value}")
                    }
                }
            }
            // With no params the base is returned unchanged. Keys and values are appended
            // verbatim, with no URL encoding.
            return path.toString()
        }
    }

    /**
     * Builds on this object's own route, so an alias yields the same string as the object it
     * copies, e.g. ContactListScreen.withPath("5") is "contacts_screen/5".
     */
    fun withPath(vararg pathSegments: String): String {
        val sb = StringBuilder().append(route)
        // Every segment adds one '/', an empty one included, so withPath("") ends in a trailing
        // slash. With no segments the result is just route.
        for (i in pathSegments.indices) {
            sb.append("/${pathSegments[i]}")
        }
        return sb.toString()
    }

    // The graphs and screens build routes through these names; each one joins the segments after
    // a '/', exactly as withPath does, and `value` is the bare route string.
    fun route(vararg pathSegments: String): String = withPath(*pathSegments)
    /**
     * These names only forward to withPath, so a change there changes all of them alike. None of
     * them adds a query part; that is done through withQuery.
     */
    fun path(vararg pathSegments: String): String = withPath(*pathSegments)
    fun withArgs(vararg pathSegments: String): String = withPath(*pathSegments)
    fun buildRoute(vararg pathSegments: String): String = withPath(*pathSegments)
    fun createRoute(vararg pathSegments: String): String = withPath(*pathSegments)
    fun build(vararg pathSegments: String): String = withPath(*pathSegments)
    /**
     * A getter over route, e.g. HomeRoute.value is "home_screen". It is recomputed on each read
     * but never differs from route.
     */
    val value: String get() = route

    // Names the graphs and screens call for the routes above: each one stands for the route
    // string of the destination it opens.
    /** Start destination of the host, below the auth graph: MainScreenContainer routes from it. */
    object AuthGraphRoute : NavigationRoutes(SplashRoute.route)
    /** Start of the auth graph: the new sign-up screen. */
    object AuthRoute : NavigationRoutes("main_sign_up_screen")
    /**
     * Carries "login_screen", copied from LoginRoute, not the "home_screen" of HomeRoute.
     */
    object HomeRoute2 : NavigationRoutes(LoginRoute.route)
    /** The page a reset-password link opens (its token in ?resetToken=); "reset_password_screen" asks for the link. */
    object ResetTokenRoute : NavigationRoutes(ResetPasswordLinkRoute.route)
    object SectionsRoute : NavigationRoutes(SettingRoute.route)
    /**
     * Resolves through two copies: Start reads AuthGraphRoute.route, which reads
     * SplashRoute.route, giving "splash_screen". Kotlin objects initialise on first access, so
     * declaration order does not matter here as long as no copy chain loops back on itself.
     */
    object Start : NavigationRoutes(AuthGraphRoute.route)
    object MainScreen : NavigationRoutes(MainRoute.route)
    /**
     * Carries "dialer_screen", taken from DialerRoute.
     */
    object MainScreenArg : NavigationRoutes(DialerRoute.route)
    object ContactListScreen : NavigationRoutes(ContactsRoute.route)
    object ChannelLinksSectionRoute : NavigationRoutes(ContactDetailRoute.route)
    object UnifiedSettingsPanel : NavigationRoutes(SettingRoute.route)
    /**
     * ContactSaveRoute, PhoneChannelRoot and ConversationRoute all carry "add_contact". The
     * objects stay distinct: `==` between them compares identity and is false, so code that groups
     * destinations by screen must compare `.route` strings.
     */
    object ContactSaveRoute : NavigationRoutes(AddContactRoute.route)
    object PhoneChannelRoot : NavigationRoutes(AddContactRoute.route)
    /**
     * PhoneChannelPath, ChannelEditScreen and ChatsListRoute all carry "select_a_contact".
     */
    object PhoneChannelPath : NavigationRoutes(SelectAContactRoute.route)
    object ChannelEditScreen : NavigationRoutes(SelectAContactRoute.route)
    object ProfileDetailsRoute : NavigationRoutes(ScheduleMessagesListRoute.route)
    object GroupsListRoute : NavigationRoutes(NotificationRoute.route)
    object ChatsListRoute : NavigationRoutes(SelectAContactRoute.route)
    /**
     * UnifiedChannelDestinationRoutes, ChannelRouteBuilder and ChatScreen all carry
     * "conversation_screen", copied from ContactRoute.
     */
    object UnifiedChannelDestinationRoutes : NavigationRoutes(ContactRoute.route)
    object ConversationRoute : NavigationRoutes(AddContactRoute.route)
    /** The notes of a contact or an unknown number: conversation_notes_screen/{type}/{id} (the long-press sheet's "View notes"). */
    object ChannelRoute : NavigationRoutes(ConversationNotesRoute.route)
    object ChannelRouteBuilder : NavigationRoutes(ContactRoute.route)
    object AllStatsRoute : NavigationRoutes(FullTextSearchRoute.route)
    /**
     * ChannelSetupRoute and UnclassifiedChannel share UnclassifiedChannelDetailRoute's string
     * exactly as spelled there.
     */
    object ChannelSetupRoute : NavigationRoutes(UnclassifiedChannelDetailRoute.route)
    object UnclassifiedChannel : NavigationRoutes(UnclassifiedChannelDetailRoute.route)
    object ConversationExportRoute : NavigationRoutes(EditContactRoute.route)
    /**
     * SettingsPanelRoute and AccountSettings both carry "general_settings". SectionsRoute and
     * UnifiedSettingsPanel both carry "setting_screen".
     */
    object SettingsPanelRoute : NavigationRoutes(GeneralSettingsRoute.route)
    object AccountSettings : NavigationRoutes(GeneralSettingsRoute.route)
    object ConversationCacheRoute : NavigationRoutes(EditPhoneChannelRoute.route)
    object ChannelsSettingsPaneRoute : NavigationRoutes(ChannelsRoute.route)
    /**
     * "channel_list" is shared by ChannelsRoute, ChannelsSettingsPaneRoute, ChannelsRoute2 and
     * UnlinkSettings. ChannelsPanelRoute instead carries "phone_channel".
     */
    object ChannelsRoute2 : NavigationRoutes(ChannelsRoute.route)
    object ChannelsPanelRoute : NavigationRoutes(PhoneChannelRoute.route)
    object ScheduledTasksSettingsPanelRoute : NavigationRoutes(SnippetsSettingRoute.route)
    /**
     * SettingsSyncScreenRoute, ContactSyncSettings and BackupRoute all carry
     * "import_contacts_setting". ChatSettingsRoute carries "import_device_contacts".
     */
    object SettingsSyncScreenRoute : NavigationRoutes(ImportContactsSettingRoute.route)
    object ContactSyncSettings : NavigationRoutes(ImportContactsSettingRoute.route)
    object BackupRoute : NavigationRoutes(ImportContactsSettingRoute.route)
    object ReplyScreen : NavigationRoutes(NewMessageRoute.route)
    object ChatSettingsRoute : NavigationRoutes(ImportDeviceContactsRoute.route)
    object Divider : NavigationRoutes(RingtoneSettingsRoute.route)
    object ChatScreen : NavigationRoutes(ContactRoute.route)
    object SettingsNotificationsRoute : NavigationRoutes(NotificationsSettingsRoute.route)
    /**
     * Carries "add_users", copied from AddUsersRoute. InviteUser, just below, has its own literal
     * instead.
     */
    object VectorDbEmbeddingRoute : NavigationRoutes(AddUsersRoute.route)
    /** The invite form (InviteUserScreen); add_users is the add-user form. */
    object InviteUser : NavigationRoutes("invite_user")
    /**
     * Carries "manage_users". PanelPreferencesScreen carries "change_password_screen" and
     * UsersSettingsRoute carries "users_invitations_screen".
     */
    object PanelPermissionsScreen : NavigationRoutes(ManageUsersRoute.route)
    object PanelPreferencesScreen : NavigationRoutes(ChangePasswordRoute.route)
    object UsersSettingsRoute : NavigationRoutes(UsersInvitationsRoute.route)
    object PanelHelpScreen : NavigationRoutes(HelpRoute.route)
    object PanelAboutScreen : NavigationRoutes(AppInformationRoute.route)
    object EditResourceDestinationRoutes : NavigationRoutes(EditProfileRoute.route)
    object PrivacySecurityPanelRoute : NavigationRoutes(WaitlistWebviewRoute.route)
    object PanelNetworkScreen : NavigationRoutes(PreferencesRoute.route)
    object SyncSettingsScreenRoute : NavigationRoutes(SelectPhoneNumberRoute.route)
    /**
     * The task names are offset from their sources: TaskRoutes carries "task_details",
     * TaskDetailRoute carries "task-activities-screen" and TaskCommentsRoute carries "edit_task".
     */
    object TaskRoutes : NavigationRoutes(TaskDetailsRoute.route)
    object TaskDetailRoute : NavigationRoutes(TaskActivitiesRoute.route)
    object TaskCommentsRoute : NavigationRoutes(EditTaskRoute.route)
    object ResourceRoute : NavigationRoutes(ImagePreviewRoute.route)
    /**
     * MessageRoute and ThreadRouteBuilder both carry "team_chat_conversation_screen".
     */
    object MessageRoute : NavigationRoutes(TeamChatConversationRoute.route)
    object ThreadRouteBuilder : NavigationRoutes(TeamChatConversationRoute.route)
    object ProfilesResourcesRoute : NavigationRoutes(ProfileRoute.route)
    object Profile : NavigationRoutes(ProfileRoute.route)
    /**
     * ProfilesResourcesRoute, Profile and ProfileGraphRoute all carry "view_profile_screen".
     */
    object ProfileGraphRoute : NavigationRoutes(ProfileRoute.route)
    object FacebookIntegrationRoute : NavigationRoutes(BuyNumberRoute.route)
    object EditMessageRoute : NavigationRoutes(CreateRoomRoute.route)
    object InstagramRoute : NavigationRoutes(LinkFacebookChannelRoute.route)
    object FacebookRoute : NavigationRoutes(EditFacebookChannelRoute.route)
    /**
     * ConnectRoute and BusinessHours both carry "edit_business_hours".
     */
    object ConnectRoute : NavigationRoutes(EditBusinessHoursRoute.route)
    object BusinessHours : NavigationRoutes(EditBusinessHoursRoute.route)
    object BusinessDayRoute : NavigationRoutes(BusinessHoursDayRoute.route)
    /**
     * Carries "edit_business_hours_timezone", while BusinessDayRoute carries
     * "edit_business_hours_day".
     */
    object BusinessHoursRoute : NavigationRoutes(EditBusinessHoursTimezoneRoute.route)
    object CreateScreenRoute : NavigationRoutes(AddTaskRoute.route)
    object ContactPreviewRoute : NavigationRoutes(ShareTextRoute.route)
    object ChannelsLabelRoute : NavigationRoutes(TeamChatNewMessageRoute.route)
    object SyncResourcesRoute : NavigationRoutes(SelectTranslationLanguageRoute.route)
    object TranslateDestination : NavigationRoutes(TranslationPrefsRoute.route)
    object MessagesPanel : NavigationRoutes(EditUserRoute.route)
    object MessagesDetail : NavigationRoutes(InteractionCommentsRoute.route)
    object DirectMessagesPanel : NavigationRoutes(TeamChatRecentMessagesRoute.route)
    /**
     * Carries "contacts_screen", copied from ContactsRoute. TeamChatHomeRoute, RoomsRoute and
     * DirectMessagesPanel all carry "team_chat_recent_messages_screen".
     */
    object TeamChatRoute : NavigationRoutes(ContactsRoute.route)
    object TeamChatHomeRoute : NavigationRoutes(TeamChatRecentMessagesRoute.route)
    object RoomsRoute : NavigationRoutes(TeamChatRecentMessagesRoute.route)
    object UnlinkSettings : NavigationRoutes(ChannelsRoute.route)
    object SlackIntegrationsScreen : NavigationRoutes(IntegrationsRoute.route)
    /**
     * Each pair below shares one "connect_*" string: IntegrationRoute/CalendlyRoute,
     * IntegrationsListRoute/ShopifyRoute, IntegrationsOverviewRoute/HubspotLinkRoute,
     * IntegrationsDetailRoute/ZoomRoute and IntegrationSetupRoute/SlackLinkRoute. ZapierRoute
     * alone carries its own.
     */
    object IntegrationRoute : NavigationRoutes(ConnectCalendlyRoute.route)
    object CalendlyRoute : NavigationRoutes(ConnectCalendlyRoute.route)
    object IntegrationsListRoute : NavigationRoutes(ConnectShopifyRoute.route)
    object ShopifyRoute : NavigationRoutes(ConnectShopifyRoute.route)
    object ZapierRoute : NavigationRoutes(ConnectZapierRoute.route)
    object IntegrationsOverviewRoute : NavigationRoutes(ConnectHubspotRoute.route)
    object HubspotLinkRoute : NavigationRoutes(ConnectHubspotRoute.route)
    object IntegrationsDetailRoute : NavigationRoutes(ConnectZoomRoute.route)
    object ZoomRoute : NavigationRoutes(ConnectZoomRoute.route)
    object IntegrationSetupRoute : NavigationRoutes(ConnectSlackRoute.route)
    object SlackLinkRoute : NavigationRoutes(ConnectSlackRoute.route)
    /**
     * Carries "select_slack_channel_screen", copied from SelectSlackChannelRoute, not the
     * "slack_settings_screen" of SlackRoute.
     */
    object SlackSettingsRoute : NavigationRoutes(SelectSlackChannelRoute.route)
}
