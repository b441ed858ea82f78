/*
 * Four nullable sync settings, each sent as a string under a snake_case key such as call_logs or
 * sync_note.
 */
package api

import com.google.gson.annotations.SerializedName

class SyncSettingsBody(
    @SerializedName("call_logs") private val callLogs: String?,
    @SerializedName("call_recordings_url") private val callRecordingsUrl: String?,
    @SerializedName("sync_contact") private val syncContact: String?,
    @SerializedName("sync_note") private val syncNote: String?
)
