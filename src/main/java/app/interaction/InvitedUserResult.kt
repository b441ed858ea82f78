/*
 * Carries two tenant and user identifier pairs, one pair per prefix.
 */
package app.interaction

data class InvitedUserResult(
    val fusionauth_tenant_id: String,
    val fusionauth_user_id: String,
    val yobi_tenant_id: String,
    val yobi_user_id: String
)
