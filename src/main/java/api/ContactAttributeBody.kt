/*
 * Request body that sends one contact attribute as a name and value pair.
 */
package api

import com.google.gson.annotations.SerializedName

class ContactAttributeBody(
    @SerializedName("attribute_name")
    private val attributeName: String,
    @SerializedName("attribute_value")
    private val attributeValue: String
)
