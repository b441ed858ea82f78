/*
 * Request body with a channel's name, type and value.
 */
package api

class ChannelBody(
    private val channel_name: String,
    private val channel_type: String,
    private var channel_value: String
)
