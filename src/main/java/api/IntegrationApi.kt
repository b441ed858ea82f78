/*
 * Retrofit interface for outside integrations. Zoom, Calendly, Slack and HubSpot each get calls to
 * check the link or authorize, to start, and to disconnect or uninstall, plus some data calls.
 * Each method is a suspend call on a path relative to the client's base URL. Some calls return
 * bare response types and others wrap the result in ApiResponse, so callers must unpack each one
 * by its declared type. With Retrofit's suspend support, a bare body type is returned only for a
 * successful response, and an HTTP error is thrown as an exception.
 */
package api

import models.IntegrationAttribute
import models.IntegrationSettingsState
import app.interaction.ApiResponse
import app.messaging.ChannelIntegrations
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

interface IntegrationApi {

    @GET("zoom/tenant_linked")
    suspend fun isZoomTenantLinked(): UnlinkIntegrationResponse

    @GET("zoom/start")
    suspend fun startZoom(): UrlResponse

    /**
     * Disconnect uses GET, like the uninstall calls, so it sends no request body.
     */
    @GET("zoom/disconnect")
    suspend fun disconnectZoom(): UnlinkIntegrationResponse

    @GET("zoom/create_room_link")
    suspend fun createZoomRoomLink(): ZoomMeetingResponse

    @GET("calendly/isLinked")
    suspend fun isCalendlyLinked(): IntegrationLinkedStatus

    @GET("calendly/invite_link")
    suspend fun getCalendlyInviteLink(): CalendlyResponse

    @GET("calendly/start")
    suspend fun startCalendly(): UrlResponse

    @GET("calendly/uninstall")
    suspend fun uninstallCalendly(): UnlinkIntegrationResponse

    @GET("slack/isLinked")
    suspend fun isSlackLinked(): IntegrationLinkedStatus

    @GET("slack/authorize")
    suspend fun authorizeSlack(): ApiResponse<String>

    @GET("slack/channels_list")
    suspend fun getSlackChannels(): ApiResponse<List<IntegrationSettingsState>>

    @GET("slack/parameters")
    suspend fun getSlackParameters(): ApiResponse<List<IntegrationAttribute>>

    /**
     * Serializes the whole ContactAttributeBody list as a JSON array body.
     */
    @PUT("slack/parameters")
    suspend fun updateSlackParameters(@Body slackAttributeBody: List<ContactAttributeBody>):
            ApiResponse<String>

    @GET("slack/uninstall")
    suspend fun uninstallSlack(): ApiResponse<String>

    @POST("hubspot/contact/import")
    suspend fun importHubspotContacts(@Body body: HubspotContactBody): ApiResponse<Any>

    @POST("hubspot/contact/sync")
    suspend fun syncHubspotContacts(@Body body: HubspotContactBody): ApiResponse<Any>

    @GET("integrations/isLinked")
    suspend fun getIntegrationsLinked(): ApiResponse<ChannelIntegrations>

    @GET("hubspot/authorize")
    suspend fun authorizeHubspot(): ResultResponse

    @GET("hubspot/uninstall")
    suspend fun uninstallHubspot(): UnlinkIntegrationResponse

    @GET("hubspot/toggle_attributes")
    suspend fun getHubspotToggleAttributes(): ApiResponse<List<IntegrationAttribute>>

    /**
     * Takes a single SyncSettingsBody rather than a list like updateSlackParameters, and its
     * response is typed as one IntegrationAttribute.
     */
    @PUT("hubspot/toggle_attributes")
    suspend fun updateHubspotToggleAttributes(
        @Body hubspotAttributeBody: SyncSettingsBody
    ): ApiResponse<IntegrationAttribute>
}
