/*
 * Response that holds a result string, which stays empty when Gson finds no result key.
 */
package api

class ResultResponse {
    var result: String = ""
        private set
}
