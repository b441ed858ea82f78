/*
 * Turns integration API calls for Zoom, Calendly, Slack and HubSpot into suspend functions that
 * return a Result carrying a single value. Most methods follow one shape: run the call inside
 * safeApiCall, then on Success pull one field (a URL, a list, a success flag, or whether a status
 * string equals "200"), and on Failure hand back the failure. The result of one call never feeds
 * into another, so callers may invoke them in any order. The last three members sit under names
 * the view models call, and two of them return the raw API response with no safeApiCall wrapping.
 */
package com.selderia.mobile.data.repositories

import api.ContactAttributeBody
import api.HubspotContactBody
import api.IntegrationApi
import com.selderia.mobile.data.local.preferences.UserPreferences
import com.selderia.mobile.data.network.Result
import com.selderia.mobile.data.models.integrations.IntegrationParameterKey
import models.IntegrationAttribute
import models.IntegrationSettingsState

/**
 * integrationsApi is internal rather than private, so code elsewhere in the same module can reach
 * the API directly. The repository gets its safeApiCall wrapper from BaseRepository.
 */
class IntegrationsRepository(internal val integrationsApi: IntegrationApi, private val userPreferences: UserPreferences) : BaseRepository() {
    /**
     * Creates a new Zoom room on each call and returns only its meetingUrl, so calling it twice
     * asks the server for two rooms.
     */
    suspend fun getGeneratedZoomLink(): Result<String> =
        when (val callResult = safeApiCall {
            integrationsApi.createZoomRoomLink()
        }) {
            is Result.Success -> {
                Result.Success(callResult.value.meetingUrl)
            }
            is Result.Failure -> callResult
        }


    /**
     * Returns the url field of the Calendly invite response.
     */
    suspend fun getCalendlyInviteLink(): Result<String> =
        when (val callResult = safeApiCall {
            integrationsApi.getCalendlyInviteLink()
        }) {
            is Result.Success -> {
                Result.Success(callResult.value.url)
            }
            is Result.Failure -> callResult
        }

    /**
     * Unwraps the results list of Slack attributes from the response envelope.
     */
    suspend fun getSlackParameters(): Result<List<IntegrationAttribute>> =
        when (val callResult = safeApiCall {
            integrationsApi.getSlackParameters()
        }) {
            is Result.Success -> {
                Result.Success(callResult.value.results)
            }
            is Result.Failure -> callResult
        }

    /**
     * Unwraps the results list of Slack channel states for the caller to choose from.
     */
    suspend fun getSlackChannels(): Result<List<IntegrationSettingsState>> =
        when (val callResult = safeApiCall {
            integrationsApi.getSlackChannels()
        }) {
            is Result.Success -> {
                Result.Success(callResult.value.results)
            }
            is Result.Failure -> callResult
        }

    /**
     * Stores the chosen channel as two attribute pairs, name then id, in a single update request.
     * The keys come from IntegrationParameterKey, so both values are written together or the whole
     * call fails.
     */
    suspend fun setSlackChannel(channelName: String, channelId: String): Result<Boolean> =
        when (val callResult = safeApiCall {
            val contactAttributes = listOf(
                ContactAttributeBody(attributeName = IntegrationParameterKey.SLACK_CHANNEL_NAME.value, attributeValue = channelName),
                ContactAttributeBody(attributeName = IntegrationParameterKey.SLACK_CHANNEL_ID.value, attributeValue = channelId)
            )

            // The update reports success through the response's success flag, which becomes the
            // Boolean result.
            integrationsApi.updateSlackParameters(slackAttributeBody = contactAttributes)
        }) {
            is Result.Success -> {
                Result.Success(callResult.value.success)
            }
            is Result.Failure -> callResult
        }

    /**
     * Writes one attribute whose name is used exactly as passed, with no check against
     * IntegrationParameterKey, so the caller must supply a key the server accepts.
     */
    suspend fun setSlackParameter(attributeName: String, attributeValue: String): Result<Boolean> =
        when (val callResult = safeApiCall {
            val contactAttributes = listOf(
                ContactAttributeBody(attributeName = attributeName, attributeValue = attributeValue)
            )

            integrationsApi.updateSlackParameters(slackAttributeBody = contactAttributes)
        }) {
            is Result.Success -> {
                Result.Success(callResult.value.success)
            }
            is Result.Failure -> callResult
        }


    /**
     * Fetches the HubSpot attributes shown as toggles and returns their results list.
     */
    suspend fun getHubspotAttributes(): Result<List<IntegrationAttribute>> =
        when (val callResult = safeApiCall {
            integrationsApi.getHubspotToggleAttributes()
        }) {
            is Result.Success -> {
                Result.Success(callResult.value.results)
            }
            is Result.Failure -> callResult
        }

    suspend fun importHubspotContacts(): Result<Boolean> =
        when (val callResult = safeApiCall {
            // HubspotContactBody is built with its default arguments only; this method never sets
            // any query fields.
            val getContactsQueryBody = HubspotContactBody()
            integrationsApi.importHubspotContacts(body = getContactsQueryBody)
        }) {
            is Result.Success -> {
                Result.Success(callResult.value.success)
            }
            is Result.Failure -> callResult
        }

    /**
     * Exports contacts through the sync endpoint, sending the same default HubspotContactBody as
     * the import.
     */
    suspend fun exportYobiContactsToHubspotContact(): Result<Boolean> =
        when (val callResult = safeApiCall {
            integrationsApi.syncHubspotContacts(body = HubspotContactBody())
        }) {
            is Result.Success -> {
                Result.Success(callResult.value.success)
            }
            is Result.Failure -> callResult
        }

    /**
     * Unlinking reports success by comparing the response status string, not through a success
     * flag.
     */
    suspend fun unlinkHubspotIntegration(): Result<Boolean> =
        when (val callResult = safeApiCall {
            integrationsApi.uninstallHubspot()
        }) {
            is Result.Success -> {
                // This is an exact string match. For example, status "200" gives Success(true),
                // while "201" or any other value gives Success(false), so a server-side refusal
                // still arrives as Success.
                Result.Success(callResult.value.status == "200")
            }
            is Result.Failure -> {
                callResult
            }
        }

    suspend fun unlinkSlackIntegration(): Result<Boolean> =
        when (val callResult = safeApiCall {
            integrationsApi.uninstallSlack()
        }) {
            is Result.Success -> {
                Result.Success(callResult.value.success)
            }
            is Result.Failure -> callResult
        }

    /**
     * Passes the server's isLinked flag straight through.
     */
    suspend fun getIsCalendlyLinked(): Result<Boolean> =
        when (val callResult = safeApiCall {
            integrationsApi.isCalendlyLinked()
        }) {
            is Result.Success -> {
                Result.Success(callResult.value.isLinked)
            }
            is Result.Failure -> {
                callResult
            }
        }

    /**
     * Zoom link state is judged by status == "200", unlike Calendly, which reads an isLinked flag.
     */
    suspend fun isZoomLinked(): Result<Boolean> =
        when (val callResult = safeApiCall {
            integrationsApi.isZoomTenantLinked()
        }) {
            is Result.Success -> {
                Result.Success(callResult.value.status == "200")
            }
            is Result.Failure -> {
                // Builds a fresh Result.Failure() instead of returning callResult, so any details
                // the original failure held do not reach the caller.
                Result.Failure()
            }
        }

    /**
     * Same "200" status comparison as the HubSpot unlink. Any other status becomes Success(false).
     */
    suspend fun unlinkCalendlyIntegration(): Result<Boolean> =
        when (val callResult = safeApiCall {
            integrationsApi.uninstallCalendly()
        }) {
            is Result.Success -> {
                Result.Success(callResult.value.status == "200")
            }
            is Result.Failure -> {
                callResult
            }
        }

    /**
     * Disconnecting Zoom uses the same status comparison, so only the exact string "200" maps to
     * true.
     */
    suspend fun unlinkZoomIntegration(): Result<Boolean> =
        when (val callResult = safeApiCall {
            integrationsApi.disconnectZoom()
        }) {
            is Result.Success -> {
                Result.Success(callResult.value.status == "200")
            }
            is Result.Failure -> {
                callResult
            }
        }

    /**
     * Returns the result field of the authorize response, which the caller opens to connect
     * HubSpot.
     */
    suspend fun getConnectHubspotLink(): Result<String> =
        when (val callResult = safeApiCall {
            integrationsApi.authorizeHubspot()
        }) {
            is Result.Success -> {
                Result.Success(callResult.value.result)
            }
            is Result.Failure -> {
                callResult
            }
        }

    /**
     * For Slack, the authorization link comes from a field named results, read here as a String
     * rather than a list.
     */
    suspend fun getConnectSlackLink(): Result<String> =
        when (val callResult = safeApiCall {
            integrationsApi.authorizeSlack()
        }) {
            is Result.Success -> {
                Result.Success(callResult.value.results)
            }
            is Result.Failure -> {
                callResult
            }
        }

    /**
     * Starting the Calendly connection returns the url field of the start response.
     */
    suspend fun getConnectCalendlyLink(): Result<String> =
        when (val callResult = safeApiCall {
            integrationsApi.startCalendly()
        }) {
            is Result.Success -> {
                Result.Success(callResult.value.url)
            }
            is Result.Failure -> callResult
        }

    /**
     * Starting the Zoom connection likewise returns the url field.
     */
    suspend fun getConnectZoomLink(): Result<String> =
        when (val callResult = safeApiCall {
            integrationsApi.startZoom()
        }) {
            is Result.Success -> {
                // Only the URL is kept, and every other field of the start response is discarded.
                Result.Success(callResult.value.url)
            }
            is Result.Failure -> callResult
        }

    // Under the names the view models call.
    /** getIsCalendlyLinked(). */
    suspend fun isCalendlyLinked(): Result<Boolean> = getIsCalendlyLinked()

    /** The linked status of every integration (raw call; the caller wraps it in safeApiCall). */
    suspend fun isIntegrationsLinkedAction() = integrationsApi.getIntegrationsLinked()

    /** Whether Slack is linked (raw call; the caller wraps it in safeApiCall). */
    suspend fun isSlackLinkedAction() = integrationsApi.isSlackLinked()
}
