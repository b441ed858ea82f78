/*
 * Response with status and result strings, returned by Zoom's tenant_linked and disconnect calls
 * and the Calendly and HubSpot uninstall calls.
 */
package api

data class UnlinkIntegrationResponse(
    val status: String,
    val result: String
)
