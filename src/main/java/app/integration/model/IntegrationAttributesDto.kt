/*
 * Holds one account attribute: its name, value, owning account and timestamps.
 */
package app.integration.model

data class IntegrationAttributesDto(
    val account_attribute_id: Int,
    val account_id: Int,
    val attribute_name: String,
    val attribute_value: String,
    val created_dt: String,
    val updated_dt: String
){

}
