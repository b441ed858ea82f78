package repositories

import app.contact.CustomField
import com.selderia.mobile.data.network.Result

/**
 * Custom fields are looked up by channel value, not by contact id.
 */
interface ContactApi {
    suspend fun getCustomFields(contactChannelValue: String): Result<List<CustomField>>
}
