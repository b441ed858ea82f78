package com.selderia.mobile.presentation.viewmodels.settings

import api.IntegrationLinkedStatus
import app.integration.model.Integration
import app.integration.model.IntegrationType

/** The integrations the list offers, in display order (Slack last). */
internal fun Integration.Companion.defaults(): List<Integration> = DEFAULT_LIST

/** The integration's key in the server's linked-status map: its lower-case name ("slack", "hubspot"...). */
internal val Integration.key: String get() = name.lowercase()

/** Whether the integration is linked (null until the status is known). */
internal val Integration.enabled: Boolean? get() = isLinked

/** A copy with the linked flag set. */
internal fun Integration.copy(enabled: Boolean?): Integration = copy(isLinked = enabled)

/** The integration type's key in the server's linked-status map. */
internal val IntegrationType.key: String get() = value.lowercase()

/** Whether the Slack workspace is linked (GET slack/isLinked). */
internal fun IntegrationLinkedStatus.isLinked(): Boolean = isLinked

/** A status of the (possibly absent) linked-status map; an absent map knows no integration. */
internal operator fun Map<String, Boolean>?.get(key: String): Boolean? = this?.get(key)
