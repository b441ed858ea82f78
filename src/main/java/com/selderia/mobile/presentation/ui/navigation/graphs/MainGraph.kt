/*
 * Registers the app's destinations on a NavGraphBuilder. Each composable call maps a route pattern
 * to a screen composable that receives the shared NavHostController. Every pattern is built from a
 * NavigationRoutes helper, often extended with literal path placeholders and query parameters.
 * Argument types and defaults come from the builder objects given to navArgument, and the library
 * uses them to parse a matched route into the entry's arguments bundle. Two nested graphs group
 * the task screens and the integration screens under their own routes. A few destinations look up
 * another back stack entry to share its view model, so they need that entry below them on the
 * stack.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

/**
 * Main navigation graph that defines the app's screens, including the nested task and integrations graphs.
 */
class MainGraph(private val navController: NavHostController) : (NavGraphBuilder) -> Unit {
    /**
     * Because the class implements (NavGraphBuilder) -> Unit, an instance can be passed wherever a
     * graph builder lambda is expected, the same way SlackIntegrationNavGraph is passed to
     * navigation() further down. Calling it adds every destination below to the given builder in
     * one pass.
     */
    override fun invoke(graphBuilder: NavGraphBuilder) {
        // Makes the composable and navigation extension calls below register on the supplied
        // builder rather than on any other graph.
        with(graphBuilder) {
            // The start screen of the main flow takes no arguments and is given a null
            // serviceEntryPoint, the same as several other list screens below.
            composable(
                route = NavigationRoutes.MainScreen.path(),
                arguments = listOf(),
                deepLinks = listOf()
            ) { backStackEntry ->
                com.selderia.mobile.presentation.ui.screens.main.ChannelsPaneScreen(
                    navController = navController,
                    serviceEntryPoint = null
                )
            }
            // A fixed route without placeholders, so navigating to exactly
            // ContactListScreen.path() is the only way to match it.
            composable(
                route = NavigationRoutes.ContactListScreen.path(),
                arguments = listOf(),
                deepLinks = listOf()
            ) { backStackEntry ->
                com.selderia.mobile.presentation.ui.screens.contacts.FilteredUnifiedChannelsScreen(
                    navController = navController,
                    serviceEntryPoint = null
                )
            }
            // Both dialer arguments are query parameters, so the bare DialerRoute path still
            // matches. has_country_code_arg uses BooleanDefaultFalseArgument, which sets BoolType
            // with a default of false. For example, navigating with only
            // ?dialer_phone_number_arg=123 leaves has_country_code_arg false.
            composable(
                route = NavigationRoutes.DialerRoute.path() +
                    "?dialer_phone_number_arg={dialer_phone_number_arg}&has_country_code_arg={has_country_code_arg}",
                arguments = listOf(
                    navArgument(
                        name = "dialer_phone_number_arg",
                        builder = NullableNavArgumentBuilder
                    ),
                    navArgument(
                        name = "has_country_code_arg",
                        builder = BooleanDefaultFalseArgument
                    )
                ),
                deepLinks = listOf()
            ) { backStackEntry ->
                com.selderia.mobile.presentation.ui.screens.home.HomeScreen(
                    navController = navController,
                    serviceEntryPoint = null
                )
            }
            // contactId is a path segment rather than a query parameter, so a route without a
            // value after the slash does not match this destination.
            composable(
                route = NavigationRoutes.ChannelLinksSectionRoute.path() + "/{contactId}",
                arguments = listOf(
                    navArgument(
                        name = "contactId",
                        builder = ContactIdArgument
                    )
                ),
                deepLinks = listOf()
            ) { backStackEntry ->
                com.selderia.mobile.presentation.ui.screens.contactlinks.ContactLinksScreen(
                    navController = navController,
                    serviceEntryPoint = null
                )
            }
            composable(
                route = NavigationRoutes.UnifiedSettingsPanel.path(),
                arguments = listOf(),
                deepLinks = listOf()
            ) { backStackEntry ->
                com.selderia.mobile.presentation.ui.screens.settings.SettingsContainerScreen(
                    navController = navController
                )
            }
            // This destination and the AddContactRoute one just below both show ContactSaveScreen
            // and use the same three argument names. Here the channel arrives as query parameters
            // that may be left out; there it arrives as required path segments with different
            // argument builders.
            composable(
                route = NavigationRoutes.ContactSaveRoute.path() +
                    "?channel_value={channel_value}&channel_type={channel_type}&channel_name={channel_name}",
                arguments = listOf(
                    navArgument(
                        name = "channel_value",
                        builder = NullableNavArgumentBuilder
                    ),
                    navArgument(
                        name = "channel_type",
                        builder = BooleanArgInit
                    ),
                    navArgument(
                        name = "channel_name",
                        builder = NullableObjectArgument
                    )
                ),
                deepLinks = listOf()
            ) { backStackEntry ->
                com.selderia.mobile.presentation.ui.screens.contact.ContactSaveScreen(
                    navController = navController
                )
            }
            // The conversation's "new contact" action passes the channel as path segments.
            composable(
                route = NavigationRoutes.AddContactRoute.withArgs("{channel_value}", "{channel_type}", "{channel_name}"),
                arguments = listOf(
                    navArgument(name = "channel_value", builder = DefaultStringArgInit),
                    navArgument(name = "channel_type", builder = DefaultObjectArgument),
                    navArgument(name = "channel_name", builder = PlainObjectArgument)
                )
            ) { backStackEntry ->
                com.selderia.mobile.presentation.ui.screens.contact.ContactSaveScreen(
                    navController = navController
                )
            }
            // The note editor, opened from a conversation's notes list.
            composable(route = NavigationRoutes.AddOrEditNoteRoute.route) {
                // No arguments list is given, so any placeholder inside AddOrEditNoteRoute.route
                // is parsed with the library's default handling (as a string) rather than with a
                // declared type.
                com.selderia.mobile.presentation.ui.screens.chat.NoteEditorScreen(navController = navController)
            }
            // The business hours screen opens the time zone list without the channel id.
            composable(route = NavigationRoutes.EditBusinessHoursTimezoneRoute.route) {
                // The same BusinessHoursTimezoneRoute screen is registered again under
                // BusinessHoursRoute with a {channelId} segment, so the screen can be reached with
                // or without that id.
                com.selderia.mobile.presentation.ui.screens.contactlinks.BusinessHoursTimezoneRoute(navController = navController)
            }
            // channel_value is the only argument and it sits in the query string, so
            // ProfileDetailsRoute.path() on its own still opens the profile details screen.
            composable(
                route = NavigationRoutes.ProfileDetailsRoute.path() + "?channel_value={channel_value}",
                arguments = listOf(
                    navArgument(
                        name = "channel_value",
                        builder = OptionalObjectArgument
                    )
                ),
                deepLinks = listOf()
            ) { backStackEntry ->
                com.selderia.mobile.presentation.ui.screens.profile.ProfileDetailsScreen(
                    navController = navController
                )
            }
            // A fixed route that shows FilterPickerScreen, with a null serviceEntryPoint.
            composable(
                route = NavigationRoutes.GroupsListRoute.path(),
                arguments = listOf(),
                deepLinks = listOf()
            ) { backStackEntry ->
                com.selderia.mobile.presentation.ui.screens.groups.FilterPickerScreen(
                    navController = navController,
                    serviceEntryPoint = null
                )
            }
            // Both callbacks build a NavigationMiddleware around the same controller at the moment
            // they fire. A click on a chat hands its contactId straight to
            // navigateToChannelDetails.
            composable(
                route = NavigationRoutes.ChatsListRoute.path(),
                arguments = listOf(),
                deepLinks = listOf()
            ) { backStackEntry ->
                com.selderia.mobile.presentation.ui.screens.contacts.ContactsScreen(
                    navController = navController,
                    serviceEntryPoint = null,
                    onNavigateUp = {
                        NavigationMiddleware(navController).navigateUp()
                    },
                    onChatClick = { contactId ->
                        NavigationMiddleware(navController).navigateToChannelDetails(contactId)
                    }
                )
            }
            // This pattern has three required path segments, type, id and channel_value, followed
            // by three optional query parameters. The library matches arguments by name, so
            // listing id before type here does not change how the path is parsed. A route with
            // only two segments after the prefix falls through to the next destination instead.
            composable(
                route = NavigationRoutes.UnifiedChannelDestinationRoutes.path() +
                    "/{type}/{id}/{channel_value}?unclassified_id={unclassified_id}&is_blocked_channel={is_blocked_channel}&channel_preferred_name_arg={channel_preferred_name_arg}",
                arguments = listOf(
                    navArgument(
                        name = "id",
                        builder = StringArgumentBuilder
                    ),
                    navArgument(
                        name = "type",
                        builder = StringArgumentTypeForIntDefaults
                    ),
                    navArgument(
                        name = "channel_value",
                        builder = NullableStringType
                    ),
                    navArgument(
                        name = "unclassified_id",
                        builder = UnclassifiedIdArgument
                    ),
                    navArgument(
                        name = "is_blocked_channel",
                        builder = IsBlockedChannelArgument
                    ),
                    navArgument(
                        name = "channel_preferred_name_arg",
                        builder = ChannelPreferredNameArgument
                    )
                ),
                deepLinks = listOf()
            ) { backStackEntry ->
                com.selderia.mobile.presentation.ui.screens.contact.UnifiedChannelDestinationScreen(
                    navController = navController
                )
            }
            // Search results, contacts and notifications open a conversation by type and id only;
            // channel_value is then read as null.
            composable(
                route = NavigationRoutes.UnifiedChannelDestinationRoutes.path() +
                    "/{type}/{id}?unclassified_id={unclassified_id}&is_blocked_channel={is_blocked_channel}&channel_preferred_name_arg={channel_preferred_name_arg}",
                arguments = listOf(
                    navArgument(name = "id", builder = StringArgumentBuilder),
                    navArgument(name = "type", builder = StringArgumentTypeForIntDefaults),
                    navArgument(name = "unclassified_id", builder = UnclassifiedIdArgument),
                    navArgument(name = "is_blocked_channel", builder = IsBlockedChannelArgument),
                    navArgument(name = "channel_preferred_name_arg", builder = ChannelPreferredNameArgument)
                )
            ) { backStackEntry ->
                com.selderia.mobile.presentation.ui.screens.contact.UnifiedChannelDestinationScreen(navController = navController)
            }
            // The channel name editor shares the channel list's view model.
            composable(route = NavigationRoutes.EditPhoneChannelNameRoute.route) { backStackEntry ->
                val channelsEntry = androidx.compose.runtime.remember(backStackEntry) {
                    // remember keyed on this entry does the lookup once per entry rather than on
                    // every recomposition. getBackStackEntry throws IllegalArgumentException when
                    // no ChannelsRoute entry is on the back stack, so this screen must be opened
                    // above the channel list.
                    navController.getBackStackEntry(NavigationRoutes.ChannelsRoute.route)
                }
                // Because hiltViewModel is scoped to the channel list's entry, the view model
                // outlives this editor and keeps its state after the editor is popped.
                com.selderia.mobile.presentation.ui.screens.settings.ChannelsSettingsScreen(
                    navHostController = navController,
                    channelsViewModel = androidx.hilt.navigation.compose.hiltViewModel(channelsEntry)
                )
            }
            // hiltViewModel() without an owner uses the current entry, so this stats view model is
            // cleared when the entry leaves the back stack. A resource click forwards the resource
            // type to navigateToResourceDestination.
            composable(
                route = NavigationRoutes.AllStatsRoute.path(),
                arguments = listOf(),
                deepLinks = listOf()
            ) { backStackEntry ->
                com.selderia.mobile.presentation.ui.screens.settings.analytics.AllStatsScreen(
                    navController = navController,
                    viewModel = androidx.hilt.navigation.compose.hiltViewModel(),
                    onNavigateUp = {
                        NavigationMiddleware(navController).navigateUp()
                    },
                    onResourceClick = { resourceType ->
                        NavigationMiddleware(navController).navigateToResourceDestination(resourceType, "")
                    }
                )
            }
            // All four values are required path segments filled in by withArgs, so a caller has to
            // supply each of them for the route to match. Their types come from the four argument
            // builders listed below.
            composable(
                route = NavigationRoutes.ChannelSetupRoute.withArgs(
                    "{channel_type}",
                    "{channel_name}",
                    "{channel_value}",
                    "{unclassified_channel_id}"
                ),
                arguments = listOf(
                    navArgument(
                        name = "channel_type",
                        builder = ChannelTypeArgument
                    ),
                    navArgument(
                        name = "channel_name",
                        builder = ChannelNameArgument
                    ),
                    navArgument(
                        name = "channel_value",
                        builder = ChannelValueArgument
                    ),
                    navArgument(
                        name = "unclassified_channel_id",
                        builder = UnclassifiedChannelIdArgument
                    )
                ),
                deepLinks = listOf()
            ) { backStackEntry ->
                com.selderia.mobile.presentation.ui.screens.contactedit.ChannelSetupScreen(navController = navController)
            }
            // The conversation export route takes type and id as path segments and shows
            // ConversationNotesListScreen.
            composable(
                route = NavigationRoutes.ConversationExportRoute.withArgs("{type}", "{id}"),
                arguments = listOf(
                    navArgument(
                        name = "type",
                        builder = ExportTypeArgument
                    ),
                    navArgument(
                        name = "id",
                        builder = ExportIdArgument
                    )
                ),
                deepLinks = listOf()
            ) { backStackEntry ->
                com.selderia.mobile.presentation.ui.screens.chat.ConversationNotesListScreen(navController = navController)
            }
            // Here the placeholders go through path() rather than withArgs, and no arguments are
            // declared, so type and id come through as strings in the entry's bundle.
            composable(
                route = NavigationRoutes.ConversationNotesRoute.path("{type}", "{id}"),
                arguments = listOf(),
                deepLinks = listOf()
            ) { backStackEntry ->
                com.selderia.mobile.presentation.ui.screens.chat.ConversationNotesScreen(navController = navController)
            }
            // A fixed settings route that shows SignOutPanelScreen.
            composable(
                route = NavigationRoutes.SettingsPanelRoute.path(),
                arguments = listOf(),
                deepLinks = listOf()
            ) { backStackEntry ->
                com.selderia.mobile.presentation.ui.screens.settings.panels.SignOutPanelScreen(navController = navController)
            }
            // A fixed route that shows ArchivedChatsPanelScreen.
            composable(
                route = NavigationRoutes.ConversationCacheRoute.path(),
                arguments = listOf(),
                deepLinks = listOf()
            ) { backStackEntry ->
                com.selderia.mobile.presentation.ui.screens.settings.panels.ArchivedChatsPanelScreen(navController = navController)
            }
            // Unlike most destinations here, SettingsDestination also receives the back stack
            // entry itself, so it can read this entry's arguments or scope state to it.
            composable(
                route = NavigationRoutes.ChannelsSettingsPaneRoute.path(),
                arguments = listOf(),
                deepLinks = listOf()
            ) { backStackEntry ->
                SettingsDestination(navController = navController, backStackEntry = backStackEntry)
            }
            // A fixed route for the channels panel.
            composable(
                route = NavigationRoutes.ChannelsPanelRoute.path(),
                arguments = listOf(),
                deepLinks = listOf()
            ) { backStackEntry ->
                com.selderia.mobile.presentation.ui.screens.settings.panels.ChannelsPanelScreen(navController = navController)
            }
            // A fixed route for the scheduled tasks panel.
            composable(
                route = NavigationRoutes.ScheduledTasksSettingsPanelRoute.path(),
                arguments = listOf(),
                deepLinks = listOf()
            ) { backStackEntry ->
                com.selderia.mobile.presentation.ui.screens.settings.panels.ScheduledTasksPanelScreen(navController = navController)
            }
            // A fixed route for the sync panel. SyncSettingsScreenRoute further down is a separate
            // destination with its own screen.
            composable(
                route = NavigationRoutes.SettingsSyncScreenRoute.path(),
                arguments = listOf(),
                deepLinks = listOf()
            ) { backStackEntry ->
                com.selderia.mobile.presentation.ui.screens.settings.panels.SyncPanelScreen(navController = navController)
            }
            // ReplyScreen takes no route arguments; it is given only the controller.
            composable(
                route = NavigationRoutes.ReplyScreen.path(),
                arguments = listOf(),
                deepLinks = listOf()
            ) { backStackEntry ->
                com.selderia.mobile.presentation.ui.screens.reply.ReplyScreen(
                    navController = navController
                )
            }
            // A fixed route that shows ChatSettingsScreen.
            composable(
                route = NavigationRoutes.ChatSettingsRoute.path(),
                arguments = listOf(),
                deepLinks = listOf()
            ) { backStackEntry ->
                com.selderia.mobile.presentation.ui.screens.contactedit.ChatSettingsScreen(navController = navController)
            }
            // A fixed route that shows DividerSettingsPanelScreen.
            composable(
                route = NavigationRoutes.Divider.path(),
                arguments = listOf(),
                deepLinks = listOf()
            ) { backStackEntry ->
                com.selderia.mobile.presentation.ui.screens.settings.panels.DividerSettingsPanelScreen(navController = navController)
            }
            // Both arguments are query parameters, so ChatScreen.path() alone still matches. This
            // route shows ScheduledMessagesScreen, and the screen is not handed the entry
            // directly.
            composable(
                route = NavigationRoutes.ChatScreen.path() + "?channel_id={channel_id}&is_contact={is_contact}",
                arguments = listOf(
                    navArgument(
                        name = "channel_id",
                        builder = NullableDefaultStringArgument
                    ),
                    navArgument(
                        name = "is_contact",
                        builder = NullableFalseDefaultArgument
                    )
                ),
                deepLinks = listOf()
            ) { backStackEntry ->
                com.selderia.mobile.presentation.ui.screens.messages.ScheduledMessagesScreen(
                    navController = navController
                )
            }
            // A fixed route for the notifications settings panel.
            composable(
                route = NavigationRoutes.SettingsNotificationsRoute.path(),
                arguments = listOf(),
                deepLinks = listOf()
            ) { backStackEntry ->
                com.selderia.mobile.presentation.ui.screens.settings.panels.SettingsNotificationsPanelScreen(navController = navController)
            }
            // A fixed route for the vector database embedding panel.
            composable(
                route = NavigationRoutes.VectorDbEmbeddingRoute.path(),
                arguments = listOf(),
                deepLinks = listOf()
            ) { backStackEntry ->
                com.selderia.mobile.presentation.ui.screens.settings.panels.VectorDbEmbeddingPanelScreen(
                    navController = navController
                )
            }
            // A fixed route for the permissions panel.
            composable(
                route = NavigationRoutes.PanelPermissionsScreen.path(),
                arguments = listOf(),
                deepLinks = listOf()
            ) { backStackEntry ->
                com.selderia.mobile.presentation.ui.screens.settings.panels.PanelsPermissionsPanelScreen(navController = navController)
            }
            // PanelPreferencesScreen is registered here with PanelChangePasswordScreen as its
            // content.
            composable(
                route = NavigationRoutes.PanelPreferencesScreen.path(),
                arguments = listOf(),
                deepLinks = listOf()
            ) { backStackEntry ->
                com.selderia.mobile.presentation.ui.screens.settings.panels.PanelChangePasswordScreen(navController = navController)
            }
            // The content lambda constructs a new UsersSettingsContent each time it runs and
            // invokes it with the current entry. That wrapper forwards only the controller to the
            // users settings screen.
            composable(
                route = NavigationRoutes.UsersSettingsRoute.path(),
                arguments = listOf(),
                deepLinks = listOf(),
                content = { UsersSettingsContent(navController)(it) }
            )
            // As with the note editor, InviteUser.route is used as-is with no declared arguments.
            composable(route = NavigationRoutes.InviteUser.route) {
                com.selderia.mobile.presentation.ui.screens.settings.panels.InviteUserPanelScreen(navController = navController)
            }
            // A fixed route for the help panel.
            composable(
                route = NavigationRoutes.PanelHelpScreen.path(),
                arguments = listOf(),
                deepLinks = listOf()
            ) { backStackEntry ->
                com.selderia.mobile.presentation.ui.screens.settings.panels.HelpPanelScreen(navController = navController)
            }
            // A fixed route for the about panel.
            composable(
                route = NavigationRoutes.PanelAboutScreen.path(),
                arguments = listOf(),
                deepLinks = listOf()
            ) { backStackEntry ->
                com.selderia.mobile.presentation.ui.screens.settings.panels.AboutPanelScreen(navController = navController)
            }
            // EditResourceDestinationRoutes.path() takes no arguments and shows
            // EditProfilePanelScreen.
            composable(
                route = NavigationRoutes.EditResourceDestinationRoutes.path(),
                arguments = listOf(),
                deepLinks = listOf()
            ) { backStackEntry ->
                com.selderia.mobile.presentation.ui.screens.settings.panels.EditProfilePanelScreen(navController = navController)
            }
            // Going back from this panel goes through NavigationMiddleware.navigateUp, the same
            // call the other back callbacks in this graph use.
            composable(
                route = NavigationRoutes.PrivacySecurityPanelRoute.path(),
                arguments = listOf(),
                deepLinks = listOf()
            ) { backStackEntry ->
                com.selderia.mobile.presentation.ui.screens.settings.resources.PrivacySecurityDetailPanel(
                    navController = navController,
                    onNavigateBack = { NavigationMiddleware(navController).navigateUp() }
                )
            }
            // A fixed route for the network panel.
            composable(
                route = NavigationRoutes.PanelNetworkScreen.path(),
                arguments = listOf(),
                deepLinks = listOf()
            ) { backStackEntry ->
                com.selderia.mobile.presentation.ui.screens.settings.panels.NetworkPanelScreen(navController = navController)
            }
            // A fixed route for the sync settings panel, separate from SettingsSyncScreenRoute
            // above.
            composable(
                route = NavigationRoutes.SyncSettingsScreenRoute.path(),
                arguments = listOf(),
                deepLinks = listOf()
            ) { backStackEntry ->
                com.selderia.mobile.presentation.ui.screens.settings.panels.SyncSettingsPanelScreen(navController = navController)
            }
            // The nested graph's start destination must be exactly the route string of one of its
            // destinations. This value is therefore kept identical to the task list pattern below,
            // and editing only one of the two breaks the graph's start.
            val taskStartDestination = NavigationRoutes.TaskListRoute.path() +
                "?channel_id={channel_id}&id={id}&channel_type={channel_type}&channel_value={channel_value}"
            // Navigating to task_graph_route opens the task list with all four query arguments at
            // their builders' defaults. The task screens live inside this graph, so popping the
            // graph's route removes all of them together.
            navigation(
                startDestination = taskStartDestination,
                route = "task_graph_route"
            ) {
                // All four task list arguments are query parameters, so this destination matches
                // with any subset of them supplied.
                composable(
                    route = NavigationRoutes.TaskListRoute.path() +
                        "?channel_id={channel_id}&id={id}&channel_type={channel_type}&channel_value={channel_value}",
                    deepLinks = listOf(),
                    arguments = listOf(
                        navArgument(
                            name = "channel_id",
                            builder = TaskChannelIdArgument
                        ),
                        navArgument(
                            name = "id",
                            builder = TaskIdArgument
                        ),
                        navArgument(
                            name = "channel_type",
                            builder = NullableStringArgument
                        ),
                        navArgument(
                            name = "channel_value",
                            builder = TaskChannelValueArgument
                        )
                    )
                ) { backStackEntry ->
                    com.selderia.mobile.presentation.ui.screens.task.TasksListScreen(
                        navController = navController
                    )
                }
                // task_id is a required path segment here. In the activities destination below,
                // the same name is passed as a query parameter with the same builder.
                composable(
                    route = NavigationRoutes.TaskDetailsRoute.withArgs("{task_id}"),
                    arguments = listOf(
                        navArgument(
                            name = "task_id",
                            builder = PrimaryObjectArgument
                        )
                    ),
                    deepLinks = listOf()
                ) { backStackEntry ->
                    com.selderia.mobile.presentation.ui.screens.task.TaskDetailsScreen(
                        navController = navController
                    )
                }
                // The task's activities, with the view model of the task details entry below it.
                composable(
                    route = NavigationRoutes.TaskDetailRoute.path() + "?task_id={task_id}",
                    deepLinks = listOf(),
                    // TaskActivitiesScreen reads the task id from its own entry (getInt).
                    arguments = listOf(navArgument(name = "task_id", builder = PrimaryObjectArgument))
                ) { backStackEntry ->
                    val taskDetailsEntry = androidx.compose.runtime.remember(backStackEntry) {
                        // The route is built with the literal {task_id} placeholder rather than a
                        // real id, so the lookup is by route pattern. If no entry with that route
                        // is on the back stack, getBackStackEntry throws IllegalArgumentException,
                        // so this screen must be opened above that entry.
                        navController.getBackStackEntry(NavigationRoutes.TaskRoutes.createRoute("{task_id}"))
                    }
                    // The TaskDetailsViewModel is scoped to the looked-up entry, so this screen
                    // gets the same instance as any other hiltViewModel call made on that entry.
                    // Changes it makes are therefore visible there.
                    com.selderia.mobile.presentation.ui.screens.tasks.TaskActivitiesScreen(
                        navHostController = navController,
                        taskViewModel = androidx.hilt.navigation.compose.hiltViewModel<com.selderia.mobile.presentation.viewmodels.tasks.TaskDetailsViewModel>(taskDetailsEntry)
                    )
                }
                // task_id is a required path segment, and its type comes from
                // SendMessageActionArgument.
                composable(
                    route = NavigationRoutes.TaskCommentsRoute.withArgs("{task_id}"),
                    arguments = listOf(
                        navArgument(
                            name = "task_id",
                            builder = SendMessageActionArgument
                        )
                    ),
                    deepLinks = listOf()
                ) { backStackEntry ->
                    com.selderia.mobile.presentation.ui.screens.task.TaskCommentsScreen(
                        navController = navController
                    )
                }
            }
            // The integrations graph's destinations come from SlackIntegrationNavGraph. Its
            // startDestination must match a route that builder registers.
            navigation(
                startDestination = NavigationRoutes.SlackIntegrationsScreen.path(),
                route = "integrations_graph_route",
                deepLinks = listOf(),
                builder = SlackIntegrationNavGraph(navController)
            )
            // This destination uses the same three argument names and builders as the
            // AddContactRoute destination, but it shows GroupCreationScreen.
            composable(
                route = NavigationRoutes.ChannelEditScreen.withArgs("{channel_value}", "{channel_type}", "{channel_name}"),
                arguments = listOf(
                    navArgument(
                        name = "channel_value",
                        builder = DefaultStringArgInit
                    ),
                    navArgument(
                        name = "channel_type",
                        builder = DefaultObjectArgument
                    ),
                    navArgument(
                        name = "channel_name",
                        builder = PlainObjectArgument
                    )
                ),
                deepLinks = listOf()
            ) { backStackEntry ->
                com.selderia.mobile.presentation.ui.screens.group.GroupCreationScreen(navController = navController)
            }
            // image_url is a path segment, so a URL value containing '/' must be percent-encoded
            // by the caller, or the route will not match.
            composable(
                route = NavigationRoutes.ResourceRoute.withArgs("{image_url}", "{image_name}"),
                arguments = listOf(
                    navArgument(
                        name = "image_url",
                        builder = BasicObjectArgument
                    ),
                    navArgument(
                        name = "image_name",
                        builder = SecondaryObjectArgument
                    )
                ),
                deepLinks = listOf()
            ) { backStackEntry ->
                com.selderia.mobile.presentation.ui.screens.util.ImagePreviewScreen(navController = navController)
            }
            // userId is a required segment after /thread/, and is_room_arg is an optional query
            // flag whose default comes from BooleanFalseArgument.
            composable(
                route = NavigationRoutes.MessageRoute.path() + "/thread/{userId}?is_room_arg={is_room_arg}",
                arguments = listOf(
                    navArgument(
                        name = "userId",
                        builder = ObjectArgumentPlain
                    ),
                    navArgument(
                        name = "is_room_arg",
                        builder = BooleanFalseArgument
                    )
                ),
                deepLinks = listOf()
            ) { backStackEntry ->
                com.selderia.mobile.presentation.ui.screens.message.MessageScreen(
                    navController = navController,
                    onNavigateBack = {
                        NavigationMiddleware(navController).navigateUp()
                    }
                )
            }
            // A fixed route that shows ProfilePanelScreen.
            composable(
                route = NavigationRoutes.ProfilesResourcesRoute.path(),
                arguments = listOf(),
                deepLinks = listOf()
            ) { backStackEntry ->
                com.selderia.mobile.presentation.ui.screens.settings.panels.ProfilePanelScreen(
                    navController = navController
                )
            }
            // A fixed route that shows FacebookRedirectScreen.
            composable(
                route = NavigationRoutes.FacebookIntegrationRoute.path(),
                arguments = listOf(),
                deepLinks = listOf()
            ) { backStackEntry ->
                com.selderia.mobile.presentation.ui.screens.integrations.FacebookRedirectScreen(
                    navController = navController,
                    onRedirect = {}
                )
            }
            // All five room arguments are optional query parameters. The same route can therefore
            // open an empty form or, with is_editing_arg and the room fields, an existing room.
            // The view model is explicitly scoped to this entry, and a completed room hands its
            // roomId to navigateToMessageScreen.
            composable(
                route = NavigationRoutes.EditMessageRoute.path() +
                    "?is_editing_arg={is_editing_arg}&room_id_arg={room_id_arg}&room_name_arg={room_name_arg}&is_private_arg={is_private_arg}&room_avatar_arg={room_avatar_arg}",
                arguments = listOf(
                    navArgument(
                        name = "is_editing_arg",
                        builder = IsEditingArgument
                    ),
                    navArgument(
                        name = "room_id_arg",
                        builder = RoomIdArgument
                    ),
                    navArgument(
                        name = "room_name_arg",
                        builder = RoomNameArgument
                    ),
                    navArgument(
                        name = "is_private_arg",
                        builder = IsPrivateArgument
                    ),
                    navArgument(
                        name = "room_avatar_arg",
                        builder = RoomAvatarArgument
                    )
                ),
                deepLinks = listOf()
            ) { backStackEntry ->
                com.selderia.mobile.presentation.ui.screens.room.RoomCreationScreen(
                    navController = navController,
                    screenViewModel = androidx.hilt.navigation.compose.hiltViewModel(backStackEntry),
                    onBackClick = {
                        NavigationMiddleware(navController).navigateUp()
                    },
                    onNavigateToRoom = { roomId ->
                        NavigationMiddleware(navController).navigateToMessageScreen(roomId)
                    }
                )
            }
            // isInstagram is an optional query parameter whose type and default come from
            // IsInstagramArgument.
            composable(
                route = NavigationRoutes.InstagramRoute.path() + "?isInstagram={isInstagram}",
                arguments = listOf(
                    navArgument(
                        name = "isInstagram",
                        builder = IsInstagramArgument
                    )
                ),
                deepLinks = listOf()
            ) { backStackEntry ->
                com.selderia.mobile.presentation.ui.screens.integrations.InstagramRedirectScreen(
                    navController = navController,
                    onRedirect = {}
                )
            }
            // channelId is a path segment and isInstagram an optional query flag. Only channelId
            // is read here; the flag stays in the entry's arguments.
            composable(
                route = NavigationRoutes.FacebookRoute.path() + "/{channelId}?isInstagram={isInstagram}",
                deepLinks = listOf(),
                arguments = listOf(
                    navArgument(
                        name = "channelId",
                        builder = FacebookChannelIdArgument
                    ),
                    navArgument(
                        name = "isInstagram",
                        builder = FacebookIsInstagramArgument
                    )
                )
            ) { backStackEntry ->
                val id = backStackEntry.arguments?.getString("channelId")
                // When channelId is missing from the entry's arguments, nothing is composed and
                // the destination stays blank.
                if (id != null) {
                    // The channel id is passed to the screen as userId.
                    com.selderia.mobile.presentation.ui.screens.integrations.ChannelDestinationHostScreen(
                        navController = navController,
                        userId = id,
                        onReauthorize = {}
                    )
                }
            }
            // Like the Facebook destination above, this one reads channelId itself and composes
            // its screen only when the value is present.
            composable(
                route = NavigationRoutes.ConnectRoute.path() + "/{channelId}",
                deepLinks = listOf(),
                arguments = listOf(
                    navArgument(
                        name = "channelId",
                        builder = ConnectChannelIdArgument
                    )
                )
            ) { backStackEntry ->
                val channelId = backStackEntry.arguments?.getString("channelId")
                // A null id leaves the destination empty rather than opening
                // BusinessHoursComponent without a channel.
                if (channelId != null) {
                    // The channel id read from the route is passed straight to the component.
                    com.selderia.mobile.presentation.ui.screens.contactlinks.BusinessHoursComponent(
                        navController = navController,
                        channelId = channelId,
                        onConnected = {}
                    )
                }
            }
            // Both channelId and day are required path segments using the same StringArgumentType
            // builder, so a route such as BusinessDayRoute/abc/monday fills channelId with abc and
            // day with monday.
            composable(
                route = NavigationRoutes.BusinessDayRoute.path() + "/{channelId}/{day}",
                arguments = listOf(
                    navArgument(
                        name = "channelId",
                        builder = StringArgumentType
                    ),
                    navArgument(
                        name = "day",
                        builder = StringArgumentType
                    )
                ),
                deepLinks = listOf()
            ) { backStackEntry ->
                com.selderia.mobile.presentation.ui.screens.contactlinks.BusinessHoursDayDetailRoute(
                    navController = navController
                )
            }
            // This is the channel-scoped registration of the time zone screen. Here channelId is a
            // path segment, unlike the AddOrEditNote-style registration above that has none.
            composable(
                route = NavigationRoutes.BusinessHoursRoute.path() + "/{channelId}",
                arguments = listOf(
                    navArgument(
                        name = "channelId",
                        builder = DefaultStringArgumentType
                    )
                ),
                deepLinks = listOf()
            ) { backStackEntry ->
                com.selderia.mobile.presentation.ui.screens.contactlinks.BusinessHoursTimezoneRoute(
                    navController = navController
                )
            }
            // The extracted JSON from CreateScreen is handed unchanged to
            // navigateToSchedulerScreen. The view model is scoped to this entry.
            composable(
                route = NavigationRoutes.CreateScreenRoute.path(),
                deepLinks = listOf(),
                arguments = listOf()
            ) { backStackEntry ->
                com.selderia.mobile.presentation.ui.screens.contact.CreateScreen(
                    onExtractionSuccess = { json ->
                        // Navigate to SchedulerScreen with extracted data
                        NavigationMiddleware(navController).navigateToSchedulerScreen(json)
                    },
                    onExtractionFailure = {},
                    navController = navController,
                    viewModel = androidx.hilt.navigation.compose.hiltViewModel()
                )
            }
            // shared_text_arg is a single path segment, so shared text containing '/' must be
            // encoded before it is put into the route.
            composable(
                route = NavigationRoutes.ContactPreviewRoute.withArgs("{shared_text_arg}"),
                arguments = listOf(
                    navArgument(
                        name = "shared_text_arg",
                        builder = NullableArgumentSetter
                    )
                ),
                deepLinks = listOf()
            ) { backStackEntry ->
                com.selderia.mobile.presentation.ui.screens.scheduler.ScheduledScreen(navController = navController)
            }
            // A fixed route that shows TasksLabelScreen.
            composable(
                route = NavigationRoutes.ChannelsLabelRoute.path(),
                arguments = listOf(),
                deepLinks = listOf()
            ) { backStackEntry ->
                com.selderia.mobile.presentation.ui.screens.translation.TasksLabelScreen(navController = navController)
            }
            // A fixed route that shows LanguageChannelComponent.
            composable(
                route = NavigationRoutes.SyncResourcesRoute.path(),
                arguments = listOf(),
                deepLinks = listOf()
            ) { backStackEntry ->
                com.selderia.mobile.presentation.ui.screens.translation.LanguageChannelComponent(navController = navController)
            }
            // A fixed route for the translation panel.
            composable(
                route = NavigationRoutes.TranslateDestination.path(),
                arguments = listOf(),
                deepLinks = listOf()
            ) { backStackEntry ->
                com.selderia.mobile.presentation.ui.screens.translation.TranslationPanelScreen(navController = navController)
            }
            // A fixed route for the messages panel. MessagesDetail below is a separate
            // destination.
            composable(
                route = NavigationRoutes.MessagesPanel.path(),
                arguments = listOf(),
                deepLinks = listOf()
            ) { backStackEntry ->
                com.selderia.mobile.presentation.ui.screens.settings.panels.MessagesPanelScreen(navController = navController)
            }
            // A fixed route that shows NotificationsDetailPanel.
            composable(
                route = NavigationRoutes.MessagesDetail.path(),
                arguments = listOf(),
                deepLinks = listOf()
            ) { backStackEntry ->
                com.selderia.mobile.presentation.ui.screens.settings.views.NotificationsDetailPanel(
                    navController = navController
                )
            }
            // The last destination in the main graph, a fixed route for the direct messages panel.
            composable(
                route = NavigationRoutes.DirectMessagesPanel.path(),
                arguments = listOf(),
                deepLinks = listOf()
            ) { backStackEntry ->
                com.selderia.mobile.presentation.ui.screens.settings.panels.DirectMessagesPanelScreen(
                    navController = navController
                )
            }
        }
    }
}
