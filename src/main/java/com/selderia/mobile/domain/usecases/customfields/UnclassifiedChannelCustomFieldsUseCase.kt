/*
 * Contract for loading an unclassified channel's custom fields, by channel id, as a flow of UI
 * states.
 */
package com.selderia.mobile.domain.usecases.customfields

import com.selderia.mobile.presentation.viewmodels.UiResult
import contact.customfield.CustomField
import kotlinx.coroutines.flow.Flow

interface UnclassifiedChannelCustomFieldsUseCase {
    fun fetchUnclassifiedFields(unclassifiedChannelId: String): Flow<UiResult<List<CustomField>>>
}
