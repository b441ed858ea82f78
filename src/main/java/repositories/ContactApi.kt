package repositories

import com.selderia.mobile.data.network.Result
import contact.customfield.CustomField

/**
 * The custom-fields repository (implemented by CustomFieldRepository): the custom fields of an
 * unclassified channel.
 */
interface ContactApi {
    suspend fun fetchUnclassifiedFields(unclassifiedChannelId: String): Result<List<CustomField>>
}
