/*
 * Body naming a channel and one attribute, with snake_case keys.
 */
package api

data class DeleteCustomMessageBody (
    private val channel_id: String,
    private val attribute_name: String
)
