/*
 * Retrofit interface for translation: it lists languages, reads and replaces the user's
 * translation preferences, and translates text. Each result comes wrapped in ApiResponse.
 */
package api

import app.interaction.ApiResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Body
import translation.body.TranslateTextBody
import translation.body.UserTranslationPreferencesBody
import translation.model.TranslatedText
import translation.model.TranslationLanguage
import translation.model.TranslationPreferences

interface TranslationApi {

    @GET("languages")
    suspend fun getLanguages(): ApiResponse<List<TranslationLanguage>>

    /**
     * PUT and GET share the translation/preferences path. The PUT response is typed
     * TranslationPreferences, the same type the GET returns.
     */
    @PUT("translation/preferences")
    suspend fun setTranslationPreferences(
        @Body body: UserTranslationPreferencesBody
    ): ApiResponse<TranslationPreferences>

    @POST("translation")
    suspend fun postTranslation(@Body body: TranslateTextBody): ApiResponse<TranslatedText>

    @GET("translation/preferences")
    suspend fun getTranslationPreferences(): ApiResponse<TranslationPreferences>
}
