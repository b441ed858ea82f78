/*
 * Sends one Hubspot sync setting to the integrations API by building a SyncSettingsBody in which
 * at most one of four toggle fields is set.
 */
package com.selderia.mobile.data.repositories

import api.SyncSettingsBody
import integration.HubspotAttribute

// Only the field matching attributeName carries the value; the others are sent as null.
class SetHubspotAttributeCoroutine(
    private val repository: IntegrationsRepository,
    private val attributeName: String,
    private val attributeValue: String,
) {
    /**
     * attributeName is compared with the value of each HubspotAttribute entry. If it matches none,
     * all four fields are null and the body is still sent. For example, attributeName equal to
     * HubspotAttribute.SYNC_NOTE.value fills only hubspotSyncNote with attributeValue. The result
     * of updateHubspotToggleAttributes is returned as is.
     */
    suspend operator fun invoke() =
        repository.integrationsApi
            .updateHubspotToggleAttributes(
                SyncSettingsBody(
                    hubspotCallLogsPushedToHubspot =
                        if (attributeName == HubspotAttribute.CALL_LOGS.value) {
                            attributeValue
                        } else {
                            null
                        },
                    hubspotCallRecordingsUrlPushedToHubspot =
                        if (attributeName == HubspotAttribute.CALL_RECORDINGS_URL.value) {
                            attributeValue
                        } else {
                            null
                        },
                    hubspotSyncContact =
                        if (attributeName == HubspotAttribute.SYNC_CONTACT.value) {
                            attributeValue
                        } else {
                            null
                        },
                    hubspotSyncNote =
                        if (attributeName == HubspotAttribute.SYNC_NOTE.value) {
                            attributeValue
                        } else {
                            null
                        },
                ),
            )
}
