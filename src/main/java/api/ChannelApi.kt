/*
 * Retrofit endpoints for channel management: disconnecting and linking Facebook and Instagram
 * pages, Twitter auth, reading and updating internal channels, paged inbox lists, timezones,
 * business hours and archiving. Most calls wrap their result in ApiResponse, while the page
 * lookups return ApiResult and Twitter auth returns its own response type. Every call is a suspend
 * function, so it must run from a coroutine.
 */
package api

import app.interaction.ApiResponse
import app.interaction.ConnectTwitterChannelLinkResponse
import app.model.ChannelDto
import chat.recent.RecentInteractionDTO
import app.model.request.FacebookPageLinkBody
import app.model.request.FacebookPagesRequest
import models.FacebookPage
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ChannelApi {

    /**
     * channelType is put into the path, and the fixed disconnect/fb and disconnect/instagram
     * routes below fit this same pattern.
     */
    @POST("disconnect/{channel_type}")
    suspend fun disconnectChannel(@Path("channel_type") channelType: String): ApiResponse<Any?>

    @POST("disconnect/fb")
    suspend fun disconnectFb(): ApiResponse<Any?>

    @POST("messages/fb/init")
    suspend fun initFb(@Body initFacebook: FacebookPageLinkBody): ApiResponse<Any?>

    /**
     * Posts a request body instead of using GET, and returns ApiResult rather than ApiResponse.
     */
    @POST("messages/fb/getpagesforuser")
    suspend fun getFbPagesForUser(@Body facebookPagesRequest: FacebookPagesRequest): ApiResult<List<FacebookPage>>

    @POST("disconnect/instagram")
    suspend fun disconnectInstagram(): ApiResponse<Any?>

    @POST("messages/instagram/init")
    suspend fun initInstagram(@Body initInstagram: FacebookPageLinkBody): ApiResponse<Any?>

    @POST("messages/instagram/getpagesforuser")
    suspend fun getInstagramPagesForUser(@Body facebookPagesRequest: FacebookPagesRequest): ApiResult<List<FacebookPage>>

    @POST("twitter/auth")
    suspend fun getTwitterAuth(): ConnectTwitterChannelLinkResponse

    @GET("internal-channels")
    suspend fun getInternalChannels(): ApiResponse<List<ChannelDto>>

    /**
     * A null channelId makes Retrofit throw IllegalArgumentException before sending, because path
     * values must not be null.
     */
    @GET("internal-channels/{channelId}")
    suspend fun getInternalChannel(@Path("channelId") channelId: String?): ApiResponse<ChannelDto>

    @PUT("internal-channels/{id}")
    suspend fun updateInternalChannel(
        @Path("id") id: String?,
        @Body body: UpdateInternalChannelBody
    ): ApiResponse<Any?>

    /**
     * Combines a path type, paging query parameters and a filter body in one POST; page and
     * pageSize are sent as given, with no bounds check here.
     */
    @POST("inboxes/{type}")
    suspend fun getInboxes(
        @Path("type") type: String?,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Body inboxesRequest: InboxesBody
    ): ApiResponse<List<RecentInteractionDTO>>

    @GET("timezones-list")
    suspend fun getTimezones(): ApiResponse<List<TimezoneResponse>>

    @POST("business-hours")
    suspend fun createBusinessHours(@Query("channel_id") channelId: String, @Body businessHoursBody: BusinessHoursBody): ApiResponse<String?>

    @PUT("business-hours/status")
    suspend fun updateBusinessHoursStatus(@Query("channel_id") channelId: String, @Body businessHoursStatusBody: BusinessHoursStatusBody): ApiResponse<Any?>

    /**
     * A null channelId leaves the channel_id query parameter out of the URL rather than sending an
     * empty value.
     */
    @GET("business-hours/status")
    suspend fun getBusinessHoursStatus(@Query("channel_id") channelId: String?): ApiResponse<String?>

    @GET("business-hours")
    suspend fun getBusinessHours(@Query("channel_id") channelId: String?): ApiResponse<BusinessHoursResponse?>


    /**
     * Both archive calls take the channel id in the path, so a null id fails before the request is
     * sent.
     */
    @POST("channels/{channelId}/unarchive")
    suspend fun unarchiveChannel(@Path("channelId") channelId: String?): ApiResponse<Any?>

    @POST("channels/{channelId}/archive")
    suspend fun archiveChannel(@Path("channelId") channelId: String?): ApiResponse<Any?>


}
