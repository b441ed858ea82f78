/*
 * Gson response with isLinked. When the key is present, Gson overwrites the false initializer.
 */
package api

class IntegrationLinkedStatus {
    val isLinked = false
}
