/*
 * Holds one phone number entry with its location and capability details; only locality,
 * phone_number and region can be read from outside the class.
 */
package app.messaging

data class YobiPhoneNumberResult(
    private val address_requirements: String,
    private val beta: Boolean,
    private val capabilities: Capabilities,
    private val friendly_name: String,
    private val iso_country: String,
    private val lata: String,
    private val latitude: String,
    val locality: String,
    private val longitude: String,
    val phone_number: String,
    private val postal_code: String,
    private val rate_center: String,
    val region: String
)
