/*
 * Request body wrapping one text value under the key content.
 */
package api

class ContentBody(private val content: String)
