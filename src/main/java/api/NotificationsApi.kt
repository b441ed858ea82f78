/*
 * Calls for in-app notifications: paged listing, unread count, status update, dismissal, and a PUT
 * of external notification settings.
 */
package api

import app.interaction.ApiResponse
import app.notification.NotificationDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface NotificationsApi {
    /**
     * Page and page size go in the query string as page and page_size.
     */
    @GET("internal_notifications_v2")
    suspend fun getInternalNotifications(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
    ): ApiResponse<List<NotificationDto>>

    @GET("internal_notifications/unread_notifications_v2")
    suspend fun getUnreadNotificationCount(): ApiResponse<Int>

    /**
     * The path fixes status/true, so this call can only send the true status.
     */
    @PUT("internal_notifications_v2/{notif_id}/status/true")
    suspend fun markNotificationRead(
        @Path("notif_id") notificationId: String,
    ): Any

    @PUT("internal_notifications_v2/dismiss")
    suspend fun dismissNotifications(): ApiResponse<String>

    /**
     * Declared Unit, so Retrofit discards any response body.
     */
    @PUT("external_notifications_settings")
    suspend fun updateExternalNotificationsSettings(
        @Body body: ExternalNotificationSettings,
    ): Unit
}
