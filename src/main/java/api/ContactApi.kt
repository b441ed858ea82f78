/*
 * Retrofit suspend endpoints for contacts: listing, creating, reading, updating and deleting them,
 * bulk import, channel listing and adding, avatar changes, address-book authorization and tag
 * search. Most calls decode into the generic ApiResponse wrapper. The avatar delete returns an
 * untyped value, and the two authorize calls return a UrlResponse. Relative paths resolve against
 * the Retrofit base URL.
 */
package api

import app.interaction.ApiResponse
import app.interaction.UrlResponse
import app.messaging.ContactResult
import app.model.AllChannelsDto
import app.model.UserChannel
import contact.dto.ChannelX
import contact.dto.ContactDetailDto
import app.search2.TagSearchBody
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ContactApi {

    @GET("contacts")
    suspend fun getContacts(): ApiResponse<List<ContactResult>>

    @POST("contacts")
    suspend fun createContact(@Body contact: ContactBody): ApiResponse<ContactResult>

    @GET("contacts/{id}")
    suspend fun getContact(@Path("id") id: String): ApiResponse<ContactResult>

    /**
     * Updating returns the ContactDetailDto shape, while create, get and delete return
     * ContactResult.
     */
    @PUT("contacts/{id}")
    suspend fun updateContact(@Path("id") id: String, @Body contact: ContactBody): ApiResponse<ContactDetailDto>

    @DELETE("contacts/{id}")
    suspend fun deleteContact(@Path("id") id: String): ApiResponse<ContactResult>

    @POST("contacts/import")
    suspend fun importContacts(@Body contacts: List<BulkImportContactBody>): ApiResponse<Any>

    @GET("contacts/all_channels")
    suspend fun getAllChannels(): ApiResponse<List<AllChannelsDto>>

    @GET("contacts/{id}/channels")
    suspend fun getContactChannels(@Path("id") id: String): ApiResponse<List<UserChannel>>

    @GET("contacts/{id}/details")
    suspend fun getContactDetails(@Path("id") id: String): ApiResponse<ContactDetailDto>


    /**
     * The contact id travels as a query parameter here, not in the path as in the other contact
     * calls.
     */
    @DELETE("contacts/delete_avatar")
    suspend fun deleteContactAvatar(@Query("contact_id") contactId: String): Any

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path in
     * the base URL; the avatar goes as one multipart part.
     */
    @Multipart
    @POST("/api/v1/contacts/update_avatar")
    suspend fun updateContactAvatar(
        @Query("contact_id") contactId: String,
        @Part avatar: MultipartBody.Part
    ): ApiResponse<ContactResult>

    @POST("contacts/{contact_id}/channels")
    suspend fun addContactChannel(@Path("contact_id") contactId: String, @Body channel: ChannelBody?): ApiResponse<ChannelX>


    /**
     * The two authorize calls name their token query parameter differently, token and y_auth.
     */
    @GET("google_contact/authorize")
    suspend fun authorizeGoogleContact(@Query("token") token: String): UrlResponse
    @GET("outlook_contact/login")
    suspend fun authorizeOutlookContact(@Query("y_auth") token: String): UrlResponse

    @POST("contacts/tag/search")
    suspend fun searchContactsByTag(@Body body: TagSearchBody): ApiResponse<List<ContactResult>>
}
