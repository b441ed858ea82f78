/*
 * Holds one url; equality and toString come from Any.
 */
package app.interaction

class UrlResponse(val url: String)
