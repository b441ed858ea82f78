/*
 * Request body that sends a single comment string under the comment key.
 */
package api

class CommentBody(
    private val comment: String
)
