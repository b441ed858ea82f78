/*
 * Handles a click on one notification. It first marks the notification read, then builds a route
 * from its type and extra data and navigates there. Task types go to a task route, mentions go to
 * contact, channel or thread screens, and AddUser opens a thread for whoever triggered it. If the
 * needed data is null or the type is not handled, the click only marks the notification read.
 */
package com.selderia.mobile.presentation.ui.screens.home

import android.util.Log
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.viewmodels.home.NotificationsViewModel
import notifications.Notification
import app.notification.NotificationType

class NotificationClickAction(
    private val notificationsViewModel: NotificationsViewModel,
    private val notification: Notification,
    private val navHostController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // This comes before any navigation, so it happens even when no route can be built.
        notificationsViewModel.updateReadStatus(notification.notificationId)

        when (notification.notificationType) {
            NotificationType.CreateTask,
            NotificationType.UpdateTask,
            NotificationType.TaskArchived,
            NotificationType.TaskDone,
            NotificationType.TaskOpen,
            NotificationType.TaskComment,
            NotificationType.TaskMention -> {
                // additionalData becomes the single path segment after the task route.
                navHostController.navigate(
                    NavigationRoutes.TaskRoutes.route + "/" + notification.additionalData
                )
            }

            NotificationType.IxleTiaMention -> {
                val ixleTiaAdditionalData = notification.ixleTiaAdditionalData
                ixleTiaAdditionalData?.let {
                    // A contactId of "0" counts as no contact. With a real contactId, the contacts
                    // segment is used and unclassified_id is always present, defaulting to -1. For
                    // example, contactId 12, noteId 5 and not blocked gives
                    // .../contacts/12/5?unclassified_id=-1&is_blocked_channel=false. Otherwise the
                    // route uses channelType.path and channelId and adds unclassified_id only when
                    // it is set, so the query can begin with ?&.
                    val routePrefix = it.contactId?.takeIf { id -> id != "0" }
                        ?.let { unclassifiedChannelId ->
                            "${NavigationRoutes.ContactRoute.route}/${"contacts"}/${unclassifiedChannelId}/${it.noteId}?unclassified_id=${
                                it.unclassifiedId ?: -1
                            }&is_blocked_channel=${it.isBlockedChannel}"
                        }
                        ?: "${NavigationRoutes.ContactRoute.route}/${it.channelType.path}/${it.channelId}/${it.noteId}?${
                            it.unclassifiedId?.let { id -> "unclassified_id=$id" } ?: ""
                        }&is_blocked_channel=${it.isBlockedChannel}"

                    // Sets channel_preferred_name to null in the current entry's arguments before
                    // leaving, and does nothing if there is no entry or no bundle.
                    navHostController.currentBackStackEntry?.arguments?.putString(
                        "channel_preferred_name", null
                    )
                    navHostController.navigate(routePrefix)
                }

            }

            NotificationType.AddUser -> {
                navHostController.navigate(
                    NavigationRoutes.ThreadRouteBuilder.route +
                            "/thread/" + notification.triggeredBy.id
                )
            }

            NotificationType.NoteMention -> {
                val noteMentionAdditionalData = notification.noteMentionAdditionalData
                noteMentionAdditionalData?.let {
                    // Navigate to the channel or contact screen
                    val channelType =
                        if (noteMentionAdditionalData.contactId == null) "channels" else "contacts"
                    // The type follows contactId alone, but the id prefers unclassifiedChannelId,
                    // so having both gives the contacts type with the channel id. Having neither
                    // means no navigation.
                    val channelId = noteMentionAdditionalData.unclassifiedChannelId
                        ?: noteMentionAdditionalData.contactId
                    Log.d("NotificationScreen", "noteMentionAdditionalData: $it ")
                    channelId?.let {
                        navHostController.navigate(
                            NavigationRoutes.ChannelRouteBuilder.withArgs(channelType, channelId)
                        )
                    }

                }
            }

            NotificationType.TeamChatMention -> {
                // Needs a room id, and opens the thread route with is_room_arg set to true.
                notification.roomDetails?.roomId?.let {
                    navHostController.navigate(
                        NavigationRoutes.withQueryArgs(
                            NavigationRoutes.ThreadRouteBuilder.withArgs("thread", it),
                            "is_room_arg", "true"
                        )
                    )
                }
            }

            else -> {}
        }
    }
}
