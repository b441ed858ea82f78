package integration

/**
 * The HubSpot sync settings (hubspot/toggle_attributes); value is the attribute's key on the wire.
 */
enum class HubspotAttribute(val value: String) {
    CALL_LOGS("call_logs"),
    CALL_RECORDINGS_URL("call_recordings_url"),
    SYNC_CONTACT("sync_contact"),
    SYNC_NOTE("sync_note"),
}
