package api

/**
 * Keys oldpassword and newpassword come straight from the property names.
 */
internal data class ChangePasswordBody(
    private val oldpassword: String,
    private val newpassword: String
)
