/*
 * Holds a stored contact as sixteen constructor values. Being a data class, it derives equals,
 * hashCode, toString and copy from all of them, private ones included, and Gson maps the JSON key
 * is_blocked to isBlocked.
 */
package app.messaging

import com.google.gson.annotations.SerializedName

data class ContactResult(
    val address: String?,
    val avatar: String?,
    val birthday: String?,
    val contact_id: String,
    private val created_dt: String,
    private val department: String? = "",
    val email: String?,
    val family_name: String,
    val gender: String?,
    val given_name: String,
    private val middle_name: String?,
    private val preferred_name: String?,
    private val tenant_id: String,
    private val title: String = "",
    private val updated_dt: String,
    @SerializedName("is_blocked") val isBlocked: Boolean
)
