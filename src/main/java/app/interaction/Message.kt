/*
 * Wraps a single ErrorDetail under the field name error.
 */
package app.interaction

data class Message(val error: ErrorDetail)
