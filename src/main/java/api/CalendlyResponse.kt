/*
 * Response whose url Gson fills from calendly_link; it stays empty if that key is absent.
 */
package api

import com.google.gson.annotations.SerializedName

class CalendlyResponse {

    @SerializedName("calendly_link")
    var url: String = ""
        private set

}
