package api

import contact.dto.ChannelInfo

/**
 * Gson serializes fields by their snake_case names, so these private names form the JSON keys.
 */
data class BulkImportContactBody(
    private val given_name: String,
    private val family_name: String,
    @get:JvmName("channelsList") val channels: List<ChannelInfo>
) {
    fun getChannels(): List<ChannelInfo> {
        return channels
    }

    companion object {
        /** The body for one contact, by its first and last name. */
        operator fun invoke(firstName: String, lastName: String, channels: List<ChannelInfo>) =
            BulkImportContactBody(given_name = firstName, family_name = lastName, channels = channels)
    }
}
