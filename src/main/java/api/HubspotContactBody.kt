/*
 * Gson body with a single hub_id field, posted by the HubSpot contact import and sync calls in
 * IntegrationApi.
 */
package api

class HubspotContactBody {
    private val hub_id: String = ""
}
