/*
 * A holder object whose properties each point at a NavigationRoutes destination, so Screen.X.route
 * yields that destination's route.
 */
package com.selderia.mobile.presentation.ui.navigation

/**
 * Short names some screens use for routes (Screen.Settings.route...): each is the NavigationRoutes
 * destination it opens.
 */
object Screen {
    val Settings: NavigationRoutes = NavigationRoutes.SettingRoute
    val AddContact: NavigationRoutes = NavigationRoutes.AddContactRoute
    /**
     * ImportContacts opens the device-contacts import route.
     */
    val ImportContacts: NavigationRoutes = NavigationRoutes.ImportDeviceContactsRoute
    val ContactDetails: NavigationRoutes = NavigationRoutes.ContactDetailRoute
    val Notifications: NavigationRoutes = NavigationRoutes.NotificationRoute
    val Profile: NavigationRoutes = NavigationRoutes.ProfileRoute
    val ScheduledMessages: NavigationRoutes = NavigationRoutes.ScheduleMessagesListRoute
    val Snippets: NavigationRoutes = NavigationRoutes.SnippetsSettingRoute
    /** The note editor opened from a conversation's notes list (shares that list's view model). */
    val NoteEditor: NavigationRoutes = NavigationRoutes.AddOrEditNoteRoute
    /**
     * Inbox opens HomeRoute.
     */
    val Inbox: NavigationRoutes = NavigationRoutes.HomeRoute
    /**
     * CHANNELS is upper-case, unlike its neighbours, and must be written as Screen.CHANNELS.
     */
    val CHANNELS: NavigationRoutes = NavigationRoutes.ChannelsRoute
}
