package api

import contact.dto.ChannelInfo

/**
 * Gson serializes fields by their snake_case names, so these private names form the JSON keys.
 */
data class BulkImportContactBody(
    private val given_name: String,
    private val family_name: String,
    private val channels: List<ChannelInfo>
) {
    fun getChannels(): List<ChannelInfo> {
        return channels
    }
}
