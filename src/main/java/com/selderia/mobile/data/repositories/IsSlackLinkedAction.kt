/*
 * Returns the integration API's Slack-linked check unchanged, adding no logic of its own.
 */
package com.selderia.mobile.data.repositories

import api.IntegrationApi

suspend fun IntegrationApi.isSlackLinkedAction() = isSlackLinked()
