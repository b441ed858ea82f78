/*
 * A data class holding a nullable message, with generated equals, hashCode, toString and copy.
 */
package app.network

data class SocketConnectionError(val message: String?)
