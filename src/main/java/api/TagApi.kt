/*
 * Retrofit calls that list, attach and detach tags. Each of these operations is mirrored for
 * contacts and for unclassified records, and one more call reads every tag of the tenant. Adding
 * posts a ContactTagBody and returns the resulting tag list.
 */
package api

import app.interaction.ApiResponse
import contact.dto.ContactTag
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface TagApi {
    @GET("tenants/tags")
    suspend fun getTenantTags(): ApiResponse<List<ContactTag>>

    @GET("contacts/{contact_id}/tags")
    suspend fun getContactTags(@Path("contact_id") contactId: String): ApiResponse<List<ContactTag>>

    @GET("unclassified/{unclassified_id}/tags")
    suspend fun getUnclassifiedTags(@Path("unclassified_id") unclassifiedId: String): ApiResponse<List<ContactTag>>

    @POST("contacts/{contact_id}/tags")
    suspend fun addContactTags(@Path("contact_id") contactId: String, @Body tagIds: ContactTagBody): ApiResponse<List<ContactTag>>

    @POST("unclassified/{unclassified_id}/tags")
    suspend fun addUnclassifiedTags(@Path("unclassified_id") unclassifiedId: String, @Body tagIds: ContactTagBody): ApiResponse<List<ContactTag>>

    /**
     * Both deletes return Unit, so no response body is decoded; encoded = true only stops escaping
     * of the Int tag id. The contact placeholder here is contactId, not contact_id.
     */
    @DELETE("contacts/{contactId}/tag/{tag_id}")
    suspend fun deleteContactTag(@Path("contactId") contactId: String, @Path(value = "tag_id", encoded = true) tagId: Int)

    @DELETE("unclassified/{unclassified_id}/tag/{tag_id}")
    suspend fun deleteUnclassifiedTag(@Path("unclassified_id") unclassifiedId: String, @Path(value = "tag_id", encoded = true) tagId: Int)
}
