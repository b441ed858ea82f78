/*
 * Response that holds a url string, which stays empty when Gson finds no url key.
 */
package api

class UrlResponse {
    var url: String = ""
        private set
}
